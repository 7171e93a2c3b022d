/*
 * Robolectric tests of the splash, which loads app and file details, applies one server's
 * connection data and, after a countdown, opens Dark_uiActivity. A test backend runs during each
 * test. The tests steer the flow through the app_values cache, which holds Base64 JSON and an
 * updated_time, and they check which source was applied. On a first run that is the bundled
 * assets, followed by the backend. It is the cache when the cache is under two hours old or the
 * backend cannot be reached, and the backend otherwise. The static connected flag marks the moment
 * the details were applied.
 */
package com.peltatec.henvpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peltatec.henvpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.vpn.Base64Util;
import app.vpn.VpnGlobals;
import backend.DetailsBackend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Cached app details with a fill-in ads value and one free server. The ads value decides
     * whether file details are fetched again.
     */
    private static final String CACHED_APP = "{\"ads\":\"%s\",\"free\":[{\"id\":\"9\",\"file\":\"1\",\"city\":\"C\",\"country\":\"K\","
            + "\"image\":\"i\",\"ip\":\"203.0.113.9\",\"active\":\"true\",\"signal\":\"s\"}]}";
    /**
     * Two cached files, with ids 31 and 32; the tests expect the second one to be applied.
     */
    private static final String CACHED_FILES = "{\"ovpn_file\":[{\"id\":\"31\",\"file\":\"one\"},{\"id\":\"32\",\"file\":\"two\"}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final DetailsBackend backend = new DetailsBackend();
    private final Base64Util b64 = new Base64Util();

    @Before
    public void setUp() throws Exception {
        // This flag is static, so it is reset here; a value left over from an earlier test would
        // otherwise end the wait in assertOpensMainScreen at once.
        VpnGlobals.connected = false;
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Writes both cached details Base64-encoded, together with updated_time. commit makes them
     * visible before the activity starts.
     */
    private void cache(String ads, long updatedTime) {
        prefs("app_values").edit().putString("app_details", b64.encodeBase64(String.format(CACHED_APP, ads)))
                .putString("file_details", b64.encodeBase64(CACHED_FILES)).putLong("updated_time", updatedTime).commit();
    }

    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void assertOpensMainScreen(SplashActivity splash) throws Exception {
        // Waits until the details are applied, then waits six seconds so the countdown can end
        // before checking which screen opened.
        Wait.until(() -> VpnGlobals.connected);
        Wait.seconds(6);
        assertEquals(Dark_uiActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunAppliesAssetsThenFetchesBothFromBackendAndOpensMainScreen() throws Exception {
        List<String> ips = new ArrayList<>();
        // Records each write of ip in order, which shows that the asset data is applied first and
        // the backend data replaces it.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> {
            if ("ip".equals(key)) ips.add(p.getString(key, null));
        };
        prefs("connection_data").registerOnSharedPreferenceChangeListener(listener);
        SplashActivity splash = start();

        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.Version)).getText().toString());
        // A positive updated_time shows that the backend's answer has been stored.
        Wait.until(() -> prefs("app_values").getLong("updated_time", 0) > 0);
        assertOpensMainScreen(splash);
        assertEquals(List.of("192.0.2.10", "198.51.100.7"), ips);
        // The app_details preferences hold single fields such as ads and up_version, while
        // app_values holds each whole answer encoded.
        assertEquals("2", prefs("app_details").getString("ads", null));
        assertEquals("1.1", prefs("app_details").getString("up_version", null));
        assertEquals("22", prefs("connection_data").getString("file_id", null));
        // The stored config file is Base64 and decodes to the backend's file with id 22.
        assertEquals("client\ndev tun\nproto udp\nremote 198.51.100.7 1194\n",
                b64.decodeBase64(prefs("connection_data").getString("file", null)));
        assertTrue(b64.decodeBase64(prefs("app_values").getString("app_details", null)).contains("\"ads\":\"2\""));
        assertTrue(b64.decodeBase64(prefs("app_values").getString("file_details", null)).contains("198.51.100.5"));
        assertTrue(System.currentTimeMillis() - prefs("app_values").getLong("updated_time", 0) < 60_000);
    }

    @Test
    public void cacheUnderTwoHoursOldIsAppliedWithoutRequest() {
        // One hour old, which is under the two-hour limit, so no request is made.
        long updated = System.currentTimeMillis() - 3_600_000;
        cache("5", updated);
        start();

        // applied within onCreate: a request would answer on another thread
        assertTrue(VpnGlobals.connected);
        assertEquals("203.0.113.9", prefs("connection_data").getString("ip", null));
        assertEquals("32", prefs("connection_data").getString("file_id", null));
        // An unchanged updated_time shows that nothing was fetched.
        assertEquals(updated, prefs("app_values").getLong("updated_time", 0));
    }

    @Test
    public void leavingTheSplashCancelsItsCountdown() {
        cache("5", System.currentTimeMillis());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Destroying the splash after three seconds, before the countdown ends, must stop the
        // countdown, so fifteen more seconds open nothing.
        Wait.seconds(3);
        splash.pause().stop().destroy();
        Wait.seconds(15);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void sameAdsValueKeepsCachedFileDetailsAndStoresNewAppDetails() throws Exception {
        // Three hours old, which is past the two-hour limit, so a refresh runs. Its ads value of 2
        // matches the backend's, so only the app details are replaced.
        long updated = System.currentTimeMillis() - 3 * 3_600_000;
        cache("2", updated);
        start();

        Wait.until(() -> prefs("app_values").getLong("updated_time", 0) > updated);
        // The file details are unchanged, and the applied file is still the second cached one.
        assertEquals(CACHED_FILES, b64.decodeBase64(prefs("app_values").getString("file_details", null)));
        assertTrue(b64.decodeBase64(prefs("app_values").getString("app_details", null)).contains("198.51.100.7"));
        assertEquals("32", prefs("connection_data").getString("file_id", null));
        assertEquals("two", b64.decodeBase64(prefs("connection_data").getString("file", null)));
    }

    @Test
    public void unreachableBackendFallsBackToCacheOrAssets() throws Exception {
        // With no backend, a first run keeps the asset data and never writes updated_time.
        backend.stop();
        assertOpensMainScreen(start());
        assertEquals("192.0.2.10", prefs("connection_data").getString("ip", null));
        assertEquals("11", prefs("connection_data").getString("file_id", null));
        assertFalse(prefs("app_values").contains("updated_time"));

        VpnGlobals.connected = false;
        // An updated_time of 1 is far more than two hours old, so a refresh is tried and fails.
        // The cache is then applied and its time is left as it was.
        cache("5", 1);
        assertOpensMainScreen(start());
        assertEquals("203.0.113.9", prefs("connection_data").getString("ip", null));
        assertEquals(1, prefs("app_values").getLong("updated_time", 0));
    }

    @Test
    public void offlineShowsNetworkErrorWhoseOkGoesBack() {
        // With no active network the splash treats itself as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        assertEquals("Network error", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(context.getString(R.string.network_error_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The dialog holds up the flow: twenty seconds later no screen has been opened.
        Wait.seconds(20);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // OK dismisses the dialog and finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.seconds(1);
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}
