/*
 * Settings screen that puts a preference fragment over the whole content area, shows an app-open
 * ad when getAppnewurl() returns "1", and runs the back action only from an interstitial callback.
 */
package com.beltavio.japanesekeyboard;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.AllAds.AppData.adsdata.AppOpen;
import com.AllAds.AppData.apidata.AppController;
import com.AllAds.AppData.apidata.PreferenceManager;

public class Setting_Activity extends AppOpen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; the fragment fills android.R.id.content, replacing any fragment
        // already there after recreation.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PrefsFragment()).commit();
        if (PreferenceManager.getAppnewurl().equals("1")) {
            ShowOpenAd(new OpenAppAdlistner() {
                @Override
                public void onsuccess() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        AppController.getInstancead().ShowInterstitial(Setting_Activity.this, new AppController.AdCallback() {
            @Override
            public void callbackCall() {
                Setting_Activity.super.onBackPressed();
            }
        });
    }

    public static class PrefsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Preference entries come from the trgujarati XML resource, with rootKey choosing a
            // nested screen when given.
            setPreferencesFromResource(R.xml.trgujarati, rootKey);


        }
    }
}
