/*
 * Holds backend addresses, request parameter strings, a value named APP_VALUES and ad unit
 * identifiers as public static strings. None is final, so any code can reassign them at runtime
 * and later readers see the new value.
 */
package com.peltatec.privatevpn.utils;

public class Data {

    public static String HENVPN_DETAILS_URL = "https://vpn-backend.example/henvpn2_details.php";
    public static String HENVPN_SERVER_USAGES = "https://vpn-backend.example/server_usages.php";
    public static String HENVPN_APP_DETAILS_PARAM = "details=app";
    public static String HENVPN_FILE_DETAILS_PARAM = "details=file";

    public static String APP_VALUES = "app2_values";
    public static String GOOGLE_BANNER = "<BANNER_AD_UNIT_ID>";
    public static String GOOGLE_INTERSTITIAL = "<INTERSTITIAL_AD_UNIT_ID>";
    public static String GOOGLE_APPOPEN = "<APP_OPEN_AD_UNIT_ID>";
    public static String GOOGLE_MEDIUM = "<MEDIUM_AD_UNIT_ID>";
    public static String GOOGLE_PREMIUM = "<PREMIUM_AD_UNIT_ID>";
}
