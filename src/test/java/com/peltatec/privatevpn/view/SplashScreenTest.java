/*
 * Robolectric tests of the other splash, which keeps app and file details encrypted with
 * EncryptData in Data.APP_VALUES. It fills Data's ad ids from the stored app details, checks
 * billing, then opens IntroductionScreen on a first start or ControllerActivity after that. It
 * refreshes from the test backend only when updated_time is over two hours old, and it stores a
 * new app-details date only once that date's file details have arrived. When offline, it shows a
 * snackbar with an Exit action instead of navigating.
 */
package com.peltatec.privatevpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.peltatec.privatevpn.utils.AppSettings;
import com.peltatec.privatevpn.utils.Data;
import com.peltatec.privatevpn.utils.DecodeUtils;
import com.peltatec.privatevpn.utils.EncryptData;
import com.peltatec.privatevpn.view.screens.ControllerActivity;
import com.peltatec.privatevpn.view.screens.IntroductionScreen;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.DetailsBackend;
import games.moisoni.google_iab.BillingConnector;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences values = context.getSharedPreferences(Data.APP_VALUES, Context.MODE_PRIVATE);
    private final EncryptData encryptData = new EncryptData();

    @After
    public void tearDown() {
        // Both are static, so each test restores them for the next one.
        BillingConnector.purchasedSubscriptions.clear();
        AppSettings.userPaid = false;
    }

    private static SplashScreen start() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String stored(String key) {
        return encryptData.decrypt(values.getString(key, null));
    }

    @Test
    public void firstRunSeedsAssetsThenRefreshesFromBackendOnlyAfterTwoHours() throws Exception {
        DetailsBackend backend = new DetailsBackend();
        backend.start();
        try {
            SplashScreen first = start();
            // Waiting on the file details shows that the backend fetch has finished; by then the
            // app details hold the backend's date.
            Wait.until(() -> stored("file_details").contains("198.51.100.5"));
            assertTrue(stored("app_details").contains("\"date\":\"2026-12-15\""));
            long updated = values.getLong("updated_time", 0);
            assertTrue(System.currentTimeMillis() - updated < 60_000);

            // Puts back the asset version of the app details: the asset text is decoded with yCode
            // and encrypted again.
            String seeded = encryptData.encrypt(DecodeUtils.yCode(first.readAssets2String("appdetails")));
            values.edit().putString("app_details", seeded).commit();
            start();
            Thread.sleep(500);
            // updated_time is under a minute old, so the second start fetches nothing and both
            // values stay as written.
            assertEquals(seeded, values.getString("app_details", null));
            assertEquals(updated, values.getLong("updated_time", 0));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void newDateIsKeptBackUntilItsFileDetailsArrive() throws Exception {
        DetailsBackend backend = new DetailsBackend();
        backend.start();
        try {
            // From here the backend answers with app details but not file details.
            backend.serveFiles = false;
            values.edit().putString("app_details", encryptData.encrypt("{\"date\":\"2026-01-01\"}"))
                    .putString("file_details", encryptData.encrypt("{}")).commit();
            start();
            // Waiting for updated_time and then 500 ms gives the refresh time to finish. The
            // stored date is still the old one because its file details never came.
            Wait.until(() -> values.getLong("updated_time", 0) > 0);
            Thread.sleep(500);
            assertTrue(stored("app_details").contains("2026-01-01"));

            backend.serveFiles = true;
            // Resetting updated_time to 0 makes the cache count as over two hours old, which
            // forces another refresh.
            values.edit().putLong("updated_time", 0).commit();
            start();
            Wait.until(() -> stored("file_details").contains("198.51.100.5"));
            assertTrue(stored("app_details").contains("2026-12-15"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void leavingTheSplashCancelsItsPendingNavigation() {
        values.edit().putString("app_details", encryptData.encrypt("{}"))
                .putLong("updated_time", System.currentTimeMillis()).commit();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Wait.seconds(1);
        splash.pause().stop().destroy();
        // Once destroyed after one second, the splash must never navigate.
        Wait.seconds(10);
        assertNull(next(splash.get()));
    }

    @Test
    public void storedAdIdsAreReadThenIntroductionFirstAndControllerAfter() {
        String details = "{\"date\":\"d\",\"admob\":[{\"banner\":\"b1\",\"int\":\"i1\",\"appopen\":\"a1\","
                + "\"int_premium\":\"p1\",\"int_medium\":\"m1\"}]}";
        values.edit().putString("app_details", encryptData.encrypt(details))
                .putLong("updated_time", System.currentTimeMillis()).commit();
        SplashScreen splash = start();
        // Each ad id comes from the first admob entry of the stored details and is already set
        // when setup returns.
        assertEquals("b1 i1 a1 p1 m1", String.join(" ", Data.GOOGLE_BANNER, Data.GOOGLE_INTERSTITIAL,
                Data.GOOGLE_APPOPEN, Data.GOOGLE_PREMIUM, Data.GOOGLE_MEDIUM));

        Wait.seconds(4);
        // With no firsttime flag the splash opens IntroductionScreen and finishes itself.
        assertEquals(IntroductionScreen.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        IntroductionScreen intro = Robolectric.buildActivity(IntroductionScreen.class).setup().get();
        assertTrue(Prefs.contains("firsttime"));
        assertEquals(ControllerActivity.class.getName(), next(intro));

        // The flag written by IntroductionScreen now sends the splash straight to
        // ControllerActivity.
        SplashScreen again = start();
        Wait.seconds(4);
        assertEquals(ControllerActivity.class.getName(), next(again));
    }

    @Test
    public void offlineSnackbarExitFinishes() {
        goOffline();
        SplashScreen splash = start();
        Wait.seconds(1);

        TextView text = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        // When offline, a snackbar is shown, and its Exit action finishes the splash without
        // opening any screen.
        assertTrue(text.getText().toString().contains("No Internet Connection Available"));
        TextView exit = splash.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Exit", exit.getText().toString());
        exit.performClick();
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
    }

    @Test
    public void unpaidBillingGoesOnTheAdPath() {
        goOffline();
        SplashScreen splash = start();
        // The test sets up billing itself. With no purchases userPaid stays false and the
        // countdown for the ad path runs.
        splash.setupBilling();
        Wait.seconds(1);

        assertFalse(AppSettings.userPaid);
        assertNotNull(splash.getCountDownTimer());
        Wait.seconds(3);
        assertEquals(IntroductionScreen.class.getName(), next(splash));
    }

    @Test
    public void subscriptionSetsUserPaidAndOpensNextScreenWithoutAd() {
        // A purchase of the three-month subscription counts as paid.
        BillingConnector.purchasedSubscriptions.add(AppSettings.three_month_subscription_id);
        goOffline();
        SplashScreen splash = start();
        splash.setupBilling();
        Wait.seconds(4);

        assertTrue(AppSettings.userPaid);
        // For a paying user no countdown is created, and the next screen opens without an ad.
        assertNull(splash.getCountDownTimer());
        assertEquals(IntroductionScreen.class.getName(), next(splash));
    }
}
