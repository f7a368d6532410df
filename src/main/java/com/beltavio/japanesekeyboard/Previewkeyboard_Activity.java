/*
 * Preview screen that extends AppCompatActivity rather than AppOpen, so no app-open ad is shown;
 * it only places a native ad chosen by the string flags and defers leaving until an interstitial
 * callback.
 */
package com.beltavio.japanesekeyboard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.AllAds.AppData.apidata.AppController;
import com.AllAds.AppData.apidata.PreferenceManager;
import com.facebook.ads.NativeAdLayout;

public class Previewkeyboard_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previewkeyboard);
        LinearLayout native_ad_container = findViewById(R.id.all_native);
        // Google when Admob or GPartner is "1", else Facebook when its flag is "1", else hidden.
        if (!PreferenceManager.getIsAdmob().equals("1") && !PreferenceManager.getIsGPartner().equals("1")) {
            if (PreferenceManager.getIsfacebook().equals("1")) {
                NativeAdLayout facebook_ad_container = findViewById(R.id.native_ad_container);
                AppController.ShowFacebookNativead(this, facebook_ad_container, true);
            } else {
                native_ad_container.setVisibility(View.GONE);

            }
        } else {

            AppController.ShowGoogleNativeAd(this, native_ad_container);

        }
    }

    @Override
    public void onBackPressed() {
        AppController.getInstancead().ShowInterstitial(Previewkeyboard_Activity.this, new AppController.AdCallback() {
            @Override
            public void callbackCall() {

                // The qualified super call runs the default back action from inside the anonymous
                // callback; until that callback fires, the screen stays open.
                Previewkeyboard_Activity.super.onBackPressed();

            }
        });
    }
}
