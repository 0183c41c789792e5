// Stand-in for App Inventor's Label, written for this project: a text view on its form.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Label implements Component {
   private final TextView view;

   public Label(Form container) {
      view = new TextView(container);
      container.addComponentView(view);
   }

   public TextView getView() {
      return view;
   }

   public void Text(String text) {
      view.setText(text);
   }

   public void FontBold(boolean bold) {
      view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
   }

   public void Width(int width) {
      view.getLayoutParams().width = length(width);
      view.requestLayout();
   }

   public void Height(int height) {
      view.getLayoutParams().height = length(height);
      view.requestLayout();
   }

   /**
    * A line too long for the label scrolls across it instead of being cut.
    */
   public void Marquee(boolean marquee) {
      view.setEllipsize(marquee ? TextUtils.TruncateAt.MARQUEE : null);
      view.setSelected(marquee);
   }

   /**
    * -2 fills the parent, -1 is automatic, other values are pixels.
    */
   private static int length(int value) {
      return value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
   }
}
