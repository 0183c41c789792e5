// Stand-in for App Inventor's Button, written for this project: a button on its form; a tap fires
// Click.
package com.google.appinventor.components.runtime;

public final class Button implements Component {
   private final android.widget.Button view;

   public Button(Form container) {
      view = new android.widget.Button(container);
      view.setOnClickListener(v -> EventDispatcher.dispatchEvent(container, this, "Click"));
      container.addComponentView(view);
   }

   public void Text(String text) {
      view.setText(text);
   }
}
