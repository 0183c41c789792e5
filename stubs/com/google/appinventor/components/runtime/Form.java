// Stand-in for App Inventor's Form, written for this project: a screen, the activity that holds its
// components' views and fires its own events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import gnu.kawa.reflect.Invoke;

import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
   private static Form activeForm;
   private LinearLayout layout;
   private String appId;
   private String appName;
   private int primaryColor;
   private int primaryColorDark;
   /**
    * On unless a screen turns it off.
    */
   private boolean showOptionsMenu = true;

   public static Form getActiveForm() {
      return activeForm;
   }

   /**
    * Lays out a scrolling column for the components, then builds the screen and fires Initialize.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      ScrollView scroller = new ScrollView(this);
      scroller.addView(layout);
      setContentView(scroller);
      activeForm = this;
      $define();
      EventDispatcher.dispatchEvent(this, this, "Initialize");
   }

   @Override
   protected void onResume() {
      super.onResume();
      activeForm = this;
   }

   /**
    * Fires BackPressed; when no handler took it, the screen closes as usual.
    */
   @Override
   public void onBackPressed() {
      if (!EventDispatcher.dispatchEvent(this, this, "BackPressed")) {
         super.onBackPressed();
      }
   }

   public abstract void $define();

   /**
    * Adds a component's view at the end of the screen.
    */
   void addComponentView(View view) {
      layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   /**
    * Runs the component's Initialize method, when it has one.
    */
   public void callInitialize(Object component) throws Throwable {
      Method initialize = Invoke.method(component, "Initialize", 0);
      if (initialize != null) {
         Invoke.call(initialize, component, new Object[] {});
      }
   }

   public void PermissionDenied(Component component, String functionName, String permissionName) {
      EventDispatcher.dispatchEvent(this, this, "PermissionDenied", component, functionName, permissionName);
   }

   public String AppId() {
      return appId;
   }

   public void AppId(String id) {
      appId = id;
   }

   public String AppName() {
      return appName;
   }

   public void AppName(String name) {
      appName = name;
   }

   public int PrimaryColor() {
      return primaryColor;
   }

   public void PrimaryColor(int color) {
      primaryColor = color;
   }

   public int PrimaryColorDark() {
      return primaryColorDark;
   }

   public void PrimaryColorDark(int color) {
      primaryColorDark = color;
   }

   public void Title(String title) {
      setTitle(title);
   }

   public boolean ShowOptionsMenu() {
      return showOptionsMenu;
   }

   public void ShowOptionsMenu(boolean show) {
      showOptionsMenu = show;
   }
}
