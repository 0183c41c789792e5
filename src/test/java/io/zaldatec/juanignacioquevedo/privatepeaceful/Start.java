/*
 * Runs the app under Robolectric from its launcher activity and prints each screen it reaches,
 * acting out a comma-separated list of taps and back presses. main hands the list to Phone through
 * a system property and runs Phone with JUnit; Phone opens the launcher with show, then for each
 * action taps a button or presses back, prints the ad requests and moves to any activity that was
 * started. show, tap and the tests' textViews share one depth-first walk of the content view, and
 * printAds reads the public ad fields by reflection. The exit code is 0 only when Phone passed.
 */
package io.zaldatec.juanignacioquevedo.privatepeaceful;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.AdmobBanner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a phone would, at the launcher activity that the manifest
 * names, and prints each screen: its title, the text of each view that shows text, and what the ad
 * stand-ins were asked. Its one argument lists actions, comma-separated: a button's text to tap, or
 * back.
 */
public class Start {
   /**
    * Robolectric loads the test class anew, so the actions reach it as a system property.
    */
   public static void main(String[] args) {
      // Without an argument the property is empty, which run treats as no actions.
      System.setProperty("start.actions", args.length > 0 ? args[0] : "");
      Result result = JUnitCore.runClasses(Phone.class);
      result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   @RunWith(RobolectricTestRunner.class)
   public static class Phone {
      @Test
      public void run() throws Exception {
         Application app = RuntimeEnvironment.getApplication();
         Activity activity = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
         String actions = System.getProperty("start.actions");
         // An empty string is checked first because splitting it would yield one empty action;
         // e.g. "Chapter 8,back" gives a tap on Chapter 8 and then a back press.
         for (String action : actions.isEmpty() ? new String[0] : actions.split(",")) {
            System.out.println("> " + action);
            if (action.equals("back")) {
               activity.onBackPressed();
            } else {
               tap(activity, action);
            }
            // Requests are printed before moving on, so they belong to the screen that got the
            // action, e.g. a chapter's ShowInterstitialAd after back.
            printAds(activity);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // When nothing was started, the next action goes to the same activity.
            if (next == null) {
               System.out.println("(no screen was started)");
            } else {
               activity = show(next);
            }
         }
      }
   }

   static Activity show(Intent intent) throws Exception {
      // asSubclass throws ClassCastException when the named class is not an Activity.
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      System.out.println("== " + activity.getTitle() + " ==");
      for (TextView view : textViews(activity)) {
         System.out.println(view.getText());
      }
      printAds(activity);
      return activity;
   }

   /**
    * The views of the screen that show text, in order.
    */
   static List<TextView> textViews(Activity activity) {
      List<TextView> found = new ArrayList<>();
      // The walk starts at the content root, so it covers every view the screen placed.
      collect(activity.findViewById(android.R.id.content), found);
      return found;
   }

   private static void collect(View view, List<TextView> found) {
      // A Button is a TextView, so buttons are collected too; a TextView's children, if any, are
      // not searched.
      if (view instanceof TextView) {
         found.add((TextView) view);
      } else if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found);
         }
      }
   }

   private static void tap(Activity activity, String text) {
      for (TextView view : textViews(activity)) {
         // Only a Button whose text equals the action exactly is tapped, and only the first such
         // one.
         if (view instanceof android.widget.Button && view.getText().toString().equals(text)) {
            view.performClick();
            return;
         }
      }
      System.out.println("(no button " + text + ")");
   }

   private static void printAds(Activity activity) throws IllegalAccessException {
      // getFields returns public fields only, inherited ones included.
      for (Field field : activity.getClass().getFields()) {
         Object value = field.get(activity);
         if (value instanceof AdmobBanner) {
            System.out.println(field.getName() + " asked: " + ((AdmobBanner) value).requests);
         } else if (value instanceof AdMobInterstitial) {
            System.out.println(field.getName() + " asked: " + ((AdMobInterstitial) value).requests);
         }
      }
   }
}
