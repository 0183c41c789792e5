// Stand-in for App Inventor's YAIL runtime, written for this project: what the screens' compiled
// blocks call to set properties, call component methods and primitives, open screens, and add to the
// current form in live mode. Components are symbols bound in the current form's environment.
package com.google.youngandroid;

import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class runtime implements Runnable {
   public static final runtime $instance = new runtime();
   /**
    * Set to anything but Boolean.FALSE, the screens' bodies act on the current form at once.
    */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;

   /**
    * Opens the screen of the given name, the activity of that name in the app's package.
    */
   public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Form form = (Form) $Stthis$Mnform$St;
         form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + args[0]));
         return null;
      }
   };

   /**
    * The runtime's definitions are made when its class loads, so running its body again changes
    * nothing.
    */
   @Override
   public void run() {
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
      return call(lookup(component), property, new Object[] {coerce(value, type)}, "Property");
   }

   public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object argTypes) {
      return call(lookup(componentName), methodName, coerce((LList) args, (LList) argTypes), "Method");
   }

   public static Object callYailPrimitive(Object procedure, Object args, Object argTypes, Object blockName) throws Throwable {
      return ((Procedure) procedure).applyN(coerce((LList) args, (LList) argTypes));
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) {
      environment().put(name, value);
   }

   /**
    * Live mode: makes the component in its container, stores it in the current form's field and
    * environment, then runs its property thunk.
    */
   public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName, Object propertyThunk) {
      try {
         Object component = Invoke.make.apply2(typeName, lookup(containerName));
         SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
         addToCurrentFormEnvironment((Symbol) componentName, component);
         Scheme.applyToArgs.apply1(propertyThunk);
         return component;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   private static Environment environment() {
      try {
         return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   private static Object lookup(Object componentName) {
      Environment environment = environment();
      if (!environment.isBound((Symbol) componentName)) {
         throw new YailRuntimeError("Cannot find the component " + componentName, "Invalid Component");
      }
      return environment.get((Symbol) componentName);
   }

   private static Object[] coerce(LList args, LList types) {
      Object[] values = args.toArray();
      Object[] typeNames = types.toArray();
      for (int i = 0; i < values.length; i++) {
         values[i] = coerce(values[i], typeNames[i]);
      }
      return values;
   }

   private static Object coerce(Object value, Object type) {
      switch (type.toString()) {
         case "text":
            if (value instanceof CharSequence || value instanceof Number) {
               return value.toString();
            }
            break;
         case "number":
            if (value instanceof Number) {
               return value;
            }
            break;
         case "boolean":
            if (value instanceof Boolean) {
               return value;
            }
            break;
         default:
            return value;
      }
      throw new YailRuntimeError("The value " + value + " is not a " + type, "Bad Value");
   }

   /**
    * Calls the component's method of that name that takes that many arguments; an int parameter
    * takes a number's int value.
    */
   private static Object call(Object component, Object name, Object[] args, String kind) {
      Method method = Invoke.method(component, name.toString(), args.length);
      if (method == null) {
         throw new YailRuntimeError(component.getClass().getSimpleName() + " has no " + kind.toLowerCase() + " " + name, "Invalid " + kind);
      }
      Class<?>[] types = method.getParameterTypes();
      for (int i = 0; i < args.length; i++) {
         if (types[i] == int.class && args[i] instanceof Number) {
            args[i] = ((Number) args[i]).intValue();
         }
      }
      try {
         return method.invoke(component, args);
      } catch (IllegalArgumentException e) {
         throw new YailRuntimeError("The " + kind.toLowerCase() + " " + name + " can't take " + Arrays.toString(args), "Bad Value");
      } catch (InvocationTargetException e) {
         throw rethrow(e.getCause());
      } catch (IllegalAccessException e) {
         throw rethrow(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
