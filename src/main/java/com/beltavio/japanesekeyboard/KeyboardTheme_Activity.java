/*
 * Lists keyboard theme images and saves the tapped row's position as the integer "theme" in
 * default shared preferences, then opens the preview screen from an interstitial callback with a
 * toast confirming the change. It also shows a small native ad chosen by the string ad flags and,
 * when getAppnewurl() returns "1", an app-open ad. The mapping from stored number to image is just
 * the order of listviewImage.
 */
package com.beltavio.japanesekeyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.AllAds.AppData.adsdata.AppOpen;
import com.AllAds.AppData.apidata.AppController;
import com.AllAds.AppData.apidata.PreferenceManager;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class KeyboardTheme_Activity extends AppOpen {
    ListView simpleList;

    /**
     * The default shared preferences, assigned in onCreate before the click listener can fire; the
     * "theme" key is the only value this screen stores.
     */
    public SharedPreferences mSharedPreferences;

    /**
     * Recreated from mSharedPreferences on each click, so it never carries edits from an earlier
     * tap.
     */
    public SharedPreferences.Editor editor;
    /**
     * Row position is what is saved, not the drawable name: the first row (a11) stores 0 and the
     * eleventh row (a1) stores 10, so reordering this array changes which image each stored number
     * sits beside.
     */
    static int[] listviewImage = new int[]{
            R.drawable.a11, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5
            , R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9,R.drawable.a10,R.drawable.a1,
            R.drawable.a12,R.drawable.a13,R.drawable.a14,R.drawable.a15,R.drawable.a16,R.drawable.a17,R.drawable.a18,R.drawable.a19,R.drawable.a20,R.drawable.a21,R.drawable.a22,
            R.drawable.a23,R.drawable.a24,R.drawable.a25,R.drawable.a26,R.drawable.a27};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboardthemes);
        // Unlike the home screen, the open ad here depends on getAppnewurl() returning "1".
        if (PreferenceManager.getAppnewurl().equals("1")) {
            ShowOpenAd(new OpenAppAdlistner() {
                @Override
                public void onsuccess() {

                }
            });
        }
        LinearLayout native_ad_container = findViewById(R.id.all_native);
        // Same ad-flag choice as other screens but with the small native layouts: Google when
        // Admob or GPartner is "1", else Facebook when its flag is "1", else the container is
        // hidden.
        if (!PreferenceManager.getIsAdmob().equals("1") && !PreferenceManager.getIsGPartner().equals("1")) {
            if (PreferenceManager.getIsfacebook().equals("1")) {
                NativeAdLayout facebook_ad_container = findViewById(R.id.native_ad_container);
                AppController.ShowFacebookNativeSmallad(this, facebook_ad_container, true);
            } else {
                native_ad_container.setVisibility(View.GONE);

            }
        } else {

            AppController.ShowGoogleNativeSmallAd(this, native_ad_container);

        }

        //creating arraylist for storing images
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < listviewImage.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            // SimpleAdapter binds a String to an ImageView by parsing it as an int resource id, so
            // the drawable id is stored as its decimal text under the key mapped to R.id.icon.
            map.put("listview_image", Integer.toString(listviewImage[i]));
            arrayList.add(map);
        }
        int[] to = {R.id.icon};
        mSharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), arrayList, R.layout.activity_listview, new String[]{"listview_image"}, to);
        simpleList = findViewById(R.id.simpleListView);
        simpleList.setAdapter(adapter);

        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                editor = mSharedPreferences.edit();
                // Every case stores its own position, so for rows 0 to 26 the switch equals
                // putInt("theme", position); apply() updates memory at once and writes to disk
                // asynchronously.
                switch (position) {
                    case 0:
                        editor.putInt("theme", 0).apply();
                        break;
                    case 1:
                        editor.putInt("theme", 1).apply();
                        break;
                    case 2:
                        editor.putInt("theme", 2).apply();
                        break;
                    case 3:
                        editor.putInt("theme", 3).apply();
                        break;
                    case 4:
                        editor.putInt("theme", 4).apply();
                        break;
                    case 5:
                        editor.putInt("theme", 5).apply();
                        break;
                    case 6:
                        editor.putInt("theme", 6).apply();
                        break;
                    case 7:
                        editor.putInt("theme", 7).apply();
                        break;
                    case 8:
                        editor.putInt("theme", 8).apply();
                        break;

                    case  9:
                        editor.putInt("theme", 9).apply();
                        break;
                    case 10:
                        editor.putInt("theme", 10).apply();
                        break;
                    case 11:
                        editor.putInt("theme", 11).apply();
                        break;
                    case 12:
                        editor.putInt("theme", 12).apply();
                        break;
                    case  13:
                        editor.putInt("theme", 13).apply();
                        break;
                    case 14:
                        editor.putInt("theme", 14).apply();
                        break;
                    case 15:
                        editor.putInt("theme", 15).apply();
                        break;
                    case 16:
                        editor.putInt("theme", 16).apply();
                        break;
                    case 17:
                        editor.putInt("theme", 17).apply();
                        break;

                    case  18:
                        editor.putInt("theme", 18).apply();
                        break;
                    case 19:
                        editor.putInt("theme", 19).apply();
                        break;
                    case 20:
                        editor.putInt("theme", 20).apply();
                        break;
                    case 21:
                        editor.putInt("theme", 21).apply();
                        break;
                    case 22:
                        editor.putInt("theme", 22).apply();
                        break;
                    case 23:
                        editor.putInt("theme", 23).apply();
                        break;
                    case 24:
                        editor.putInt("theme", 24).apply();
                        break;
                    case 25:
                        editor.putInt("theme", 25).apply();
                        break;
                    case 26:
                        editor.putInt("theme", 26).apply();
                        break;

                    case  27:
                        try {
                            editor.putInt("theme", 27).apply();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // If this write throws, the method returns before the interstitial, so
                            // no navigation or toast happens.
                            return;
                        }
                        break;
                }
                // The preview opens and the toast shows only when the interstitial callback runs;
                // the preference is already written before that, whether or not it does.
                AppController.getInstancead().ShowInterstitial(KeyboardTheme_Activity.this,
                        new AppController.AdCallback() {
                            @Override
                            public void callbackCall() {

                                startActivity(new Intent(KeyboardTheme_Activity.this, Previewkeyboard_Activity.class));
                                Toast.makeText(KeyboardTheme_Activity.this, R.string.change_theme, Toast.LENGTH_SHORT).show();
                            }
                        });

            }

        });

    }
    @Override
    public void onBackPressed() {

       // Back closes this screen directly, with no interstitial, unlike the home, preview and
       // settings screens.
       finish();

    }
}
