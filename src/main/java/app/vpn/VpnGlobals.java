/*
 * Process-wide static state for the splash flow: the endpoints that app and file details are
 * fetched from, the query sent with app details, and the connected flag. Tests reset that flag
 * before each run because a static field outlives any one activity.
 */
package app.vpn;

public class VpnGlobals {

    /**
     * Set once app and file details are applied; the splash countdown waits for it.
     */
    public static boolean connected = false;

    public static String APP_DETAILS_URL = "https://vpn-backend.example/app_details.php";
    public static String FILE_DETAILS_URL = "https://vpn-backend.example/file_details.php";
    public static String DETAILS_V3_URL = "https://vpn-backend.example/details_v3.php";
    public static String APP_QUERY = "details=app";
}
