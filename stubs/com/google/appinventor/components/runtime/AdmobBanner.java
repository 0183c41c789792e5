// Stand-in for App Inventor's banner ad component, written for this project. An ad service is not
// rebuilt: it shows no ad, keeps its properties and records each request it was given.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public final class AdmobBanner {
   public final List<String> requests = new ArrayList<>();
   private String adUnitId;

   public AdmobBanner(Form container) {
   }

   public void AdUnitId(String id) {
      adUnitId = id;
   }

   public void LoadAd() {
      requests.add("LoadAd " + adUnitId);
   }
}
