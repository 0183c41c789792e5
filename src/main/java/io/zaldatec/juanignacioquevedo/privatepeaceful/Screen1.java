package io.zaldatec.juanignacioquevedo.privatepeaceful;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;
import kawa.lib.misc;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen the app starts on. It offers the screens of this part of the app, one button each,
 * named after the screen it opens.
 */
public class Screen1 extends Form {
   private static final String[][] SCREENS = {{"Chapter8", "Chapter 8"}, {"Chapter9", "Chapter 9"}, {"Complete", "Summary"}};
   private static final SimpleSymbol TEXT_TYPE = misc.string$To$Symbol("text");
   private final Map<String, Button> buttons = new HashMap<>();

   @Override
   public void $define() {
      Title("Screen1");
      for (String[] screen : SCREENS) {
         Button button = new Button(this);
         button.Text(screen[1]);
         buttons.put(screen[0], button);
         EventDispatcher.registerEventForDelegation(this, screen[0], "Click");
      }
   }

   /**
    * A click on a screen's button opens that screen, as the other screens open Screen1.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      if (buttons.get(componentName) != component || !eventName.equals("Click")) {
         return false;
      }
      try {
         runtime.setThisForm();
         runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(componentName), LList.list1(TEXT_TYPE), "open another screen");
         return true;
      } catch (Throwable e) {
         RuntimeErrorAlert.alert(this, e.getMessage(), "Runtime Error", "End Application");
         return false;
      }
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
   }
}
