// Stand-in for the ad library's controller, which can't be had here. There is no ad network: an
// interstitial call calls back at once, and a native-ad call shows nothing.
package com.AllAds.AppData.apidata;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;

public class AppController {
    private static final AppController instance = new AppController();

    public static AppController getInstancead() {
        return instance;
    }

    public void ShowInterstitial(Activity activity, AdCallback callback) {
        callback.callbackCall();
    }

    public static void ShowGoogleNativeAd(Activity activity, LinearLayout container) {
    }

    public static void ShowGoogleNativeSmallAd(Activity activity, LinearLayout container) {
    }

    public static void ShowFacebookNativead(Activity activity, NativeAdLayout container, boolean large) {
    }

    public static void ShowFacebookNativeSmallad(Activity activity, NativeAdLayout container, boolean large) {
    }

    public interface AdCallback {
        void callbackCall();
    }
}
