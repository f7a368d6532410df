// Stand-in for the ad library's flags, which can't be had here. No ad network is on, so each flag
// answers "0".
package com.AllAds.AppData.apidata;

public class PreferenceManager {

    public static String getIsAdmob() {
        return "0";
    }

    public static String getIsGPartner() {
        return "0";
    }

    public static String getIsfacebook() {
        return "0";
    }

    public static String getAppnewurl() {
        return "0";
    }
}
