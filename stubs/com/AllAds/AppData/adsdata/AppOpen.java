// Stand-in for the ad library's base activity, which can't be had here. There is no app-open ad,
// so ShowOpenAd reports success at once.
package com.AllAds.AppData.adsdata;

import androidx.appcompat.app.AppCompatActivity;

public class AppOpen extends AppCompatActivity {

    public void ShowOpenAd(OpenAppAdlistner listener) {
        listener.onsuccess();
    }

    public interface OpenAppAdlistner {
        void onsuccess();
    }
}
