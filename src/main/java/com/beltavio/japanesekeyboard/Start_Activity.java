/*
 * Shows activity_start and routes its start button through AppController's interstitial call.
 * Home_Activity starts only when that call invokes callbackCall, so the move to Home waits on the
 * ad callback.
 */
package com.beltavio.japanesekeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AllAds.AppData.adsdata.AppOpen;
import com.AllAds.AppData.apidata.AppController;

/**
 * Shown once setup is done. Its one button opens Home_Activity from the interstitial callback.
 */
public class Start_Activity extends AppOpen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppController.getInstancead().ShowInterstitial(Start_Activity.this, new AppController.AdCallback() {
                    @Override
                    public void callbackCall() {
                        // This screen is not finished, so back from Home returns to it.
                        startActivity(new Intent(Start_Activity.this, Home_Activity.class));
                    }
                });
            }
        });
    }
}
