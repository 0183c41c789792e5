// Stand-in for App Inventor's RetValManager, written for this project: keeps the errors reported for
// the live-development Companion until it reads them.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public final class RetValManager {
   private static final List<String> ERRORS = new ArrayList<>();

   private RetValManager() {
   }

   public static synchronized void sendError(String error) {
      ERRORS.add(error);
   }

   /**
    * The errors reported since the last read, oldest first.
    */
   public static synchronized List<String> fetchErrors() {
      List<String> errors = new ArrayList<>(ERRORS);
      ERRORS.clear();
      return errors;
   }
}
