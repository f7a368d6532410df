/*
 * Setup screen that walks the user through two steps: enabling this app's input method in system
 * settings, then choosing it as the default keyboard. Button states are recomputed from system
 * settings on creation and each time the window gains focus, which is how returning from settings
 * or the picker updates them. Once the keyboard is both enabled and default, an interstitial is
 * requested whose callback opens Start_Activity.
 */
package com.beltavio.japanesekeyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.AllAds.AppData.adsdata.AppOpen;
import com.AllAds.AppData.apidata.AppController;
import com.AllAds.AppData.apidata.PreferenceManager;
import com.facebook.ads.NativeAdLayout;

public class Permission_Activity extends AppOpen {
    Button setup1,setup2;
    Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        ShowOpenAd(new OpenAppAdlistner() {
            @Override
            public void onsuccess() {

            }
        });
        LinearLayout native_ad_container = findViewById(R.id.all_native);
        // Native ad choice follows the string flags: Google when Admob or GPartner is "1",
        // otherwise Facebook when its flag is "1", otherwise the container is hidden.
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
        // From API 30 the status and navigation bars are hidden and can be revealed briefly by
        // swiping; earlier versions only request dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController windowInsetsController =
                    getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        mContext = this;
        setup1 = findViewById(R.id.configure_imes_setup_btn);
        setup2 = findViewById(R.id.setup_input_lang);
        // Enabled here, but manageButtonStates at the end of onCreate sets its real state.
        setup2.setEnabled(true);
        setup2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The system picker changes the default input method; the result is read back
                    // when this window regains focus.
                    inputMethodManager.showInputMethodPicker();
                }
            }
        });

        setup1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system list of input methods, where the user switches this keyboard
                // on.
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
            }
        });
        manageButtonStates();

    }

    @Override
    public void onBackPressed() {

        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, leaving the app rather than stepping back.
        finishAffinity();

    }

    private void manageButtonStates(){
        if (checkIsEnabled()){
            // Multiplying by gray 230 on each channel darkens the button to about 90% brightness
            // (230/255) to mark a finished step.
            setup1.getBackground().setColorFilter(Color.argb(255,230,230,230), PorterDuff.Mode.MULTIPLY);
            setup1.setEnabled(false);
            setup2.setEnabled(true);
            if (checkIsDefault()){
                setup2.getBackground().setColorFilter(Color.argb(255,230,230,230), PorterDuff.Mode.MULTIPLY);
                setup2.setEnabled(false);
                // Because gaining focus calls this method, the interstitial and the Start_Activity
                // launch are requested again each time this window regains focus while the
                // keyboard is the default.
                AppController.getInstancead().ShowInterstitial(Permission_Activity.this, new AppController.AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(Permission_Activity.this, Start_Activity.class));
                    }
                });

            } else {
                setup2.getBackground().clearColorFilter();
            }

        }else{
            // When not enabled, step two stays disabled and both buttons lose any earlier tint,
            // returning the screen to its first-step state.
            setup2.setEnabled(false);
            setup1.setEnabled(true);
            setup2.getBackground().clearColorFilter();
            setup1.getBackground().clearColorFilter();
        }
    }

    public boolean checkIsDefault(){
        String defaultKeyboardID = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // DEFAULT_INPUT_METHOD holds a component id string; the check only tests that it contains
        // both words, not an exact match.
        return defaultKeyboardID.contains("japanesekeyboard") && defaultKeyboardID.contains("beltavio");
    }

    public boolean checkIsEnabled(){
// check if our input method is enabled
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The list's text includes each InputMethodInfo's id, so substring tests on that text are
        // used instead of comparing ids.
        String enabledInputMethodList = imm.getEnabledInputMethodList().toString();

        return enabledInputMethodList.contains("beltavio") && enabledInputMethodList.contains("japanesekeyboard");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The state is recomputed only when focus is gained, not when the next screen takes it.
        if (hasFocus) {
            manageButtonStates();
        }
    }
}
