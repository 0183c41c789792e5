// Stand-in for App Inventor's interstitial ad component, written for this project. An ad service is
// not rebuilt: it shows no ad, keeps its properties and records each request it was given.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public final class AdMobInterstitial {
   public final List<String> requests = new ArrayList<>();
   private String adUnitId;
   private String consentMessage;

   public AdMobInterstitial(Form container) {
   }

   public String AdUnitID() {
      return adUnitId;
   }

   public void AdUnitID(String id) {
      adUnitId = id;
   }

   public String ConsentMessage() {
      return consentMessage;
   }

   public void ConsentMessage(String message) {
      consentMessage = message;
   }

   public void ShowInterstitialAd() {
      requests.add("ShowInterstitialAd " + adUnitId);
   }
}
