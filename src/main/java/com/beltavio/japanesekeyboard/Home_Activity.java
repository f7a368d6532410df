/*
 * Home screen that shows a native ad and an app-open ad, then routes three floating buttons to the
 * theme list, settings and preview screens. Every navigation, and the back action, is placed
 * inside an interstitial callback, so it runs only when AppController invokes that callback.
 */
package com.beltavio.japanesekeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.AllAds.AppData.adsdata.AppOpen;
import com.AllAds.AppData.apidata.AppController;
import com.AllAds.AppData.apidata.PreferenceManager;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Home_Activity extends AppOpen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        LinearLayout native_ad_container = findViewById(R.id.all_native);
        // The ad flags are strings compared with "1": Google native ads are used when either the
        // Admob or GPartner flag is "1"; otherwise a Facebook native ad is used if its flag is
        // "1", else the container is hidden.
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
       // The success callback is empty, so nothing on this screen waits for the open ad.
       ShowOpenAd(new OpenAppAdlistner() {
            @Override
            public void onsuccess() {

            }
        });
        FloatingActionButton fabTheme = findViewById(R.id.fabTheme);
        fabTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The theme list opens only when the interstitial callback runs, not directly on
                // the tap.
                AppController.getInstancead().ShowInterstitial(Home_Activity.this, new AppController.AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(Home_Activity.this, KeyboardTheme_Activity.class));

                    }
                });

            }
        });
        FloatingActionButton fabSetting = findViewById(R.id.fabSetting);
        fabSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppController.getInstancead().ShowInterstitial(Home_Activity.this, new AppController.AdCallback() {
                    @Override
                    public void callbackCall() {

                       setting();

                    }
                });

            }
        });
        FloatingActionButton fabPreview = findViewById(R.id.fabPreview);
        fabPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppController.getInstancead().ShowInterstitial(Home_Activity.this, new AppController.AdCallback() {
                    @Override
                    public void callbackCall() {
                        // Preview is opened the same way, from inside the interstitial callback.
                        startActivity(new Intent(Home_Activity.this, Previewkeyboard_Activity.class));

                    }
                });

            }
        });

    }
    public void setting() {
        Intent intent = new Intent(this, Setting_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        AppController.getInstancead().ShowInterstitial(Home_Activity.this, new AppController.AdCallback() {
            @Override
            public void callbackCall() {
                // The qualified super call is needed because this runs in an anonymous callback;
                // the activity closes only when that callback fires.
                Home_Activity.super.onBackPressed();
            }
        });
    }
}
