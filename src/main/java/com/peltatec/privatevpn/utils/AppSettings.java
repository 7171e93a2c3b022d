/*
 * Static billing settings: a license key, the three subscription ids, and userPaid, which
 * SplashScreenTest resets after each test because it persists in the process.
 */
package com.peltatec.privatevpn.utils;

public class AppSettings {

    public static String LICENSE_KEY = "<LICENSE_KEY>";
    public static String one_month_subscription_id = "<ONE_MONTH_SUBSCRIPTION_ID>";
    public static String three_month_subscription_id = "<THREE_MONTH_SUBSCRIPTION_ID>";
    public static String one_year_subscription_id = "<ONE_YEAR_SUBSCRIPTION_ID>";

    public static boolean userPaid = false;
}
