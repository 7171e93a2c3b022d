/*
 * The application singleton, set up once per process. onCreate records the instance and the device
 * id, initialises Prefs and starts loading one app-open ad. getInstance returns null until
 * onCreate has run. The splash calls isAdAvailable or showAdIfAvailable; the latter's listener
 * fires at once when no ad is loaded, or later when the shown ad is closed or fails to show.
 */
package de.blinkt.openvpn.core;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.CASAppOpen;
import com.cleversolutions.ads.LoadAdCallback;
import com.cleversolutions.ads.android.CAS;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * The application: keeps the device id, sets up Prefs and loads the app-open ad that the splash
 * shows before the main screen.
 */
public class App extends Application {
    public static String device_id;
    private static App instance;
    private CASAppOpen appOpenAd;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set first, so a later step such as readAssetFile with a null context
        // finds it.
        instance = this;
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // This must run before any Prefs call in an activity, such as IntroductionScreen's write.
        Prefs.init(this);
        appOpenAd = CASAppOpen.create(CAS.getManager());
        appOpenAd.loadAd(this, false, new LoadAdCallback() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(AdError adError) {
            }
        });
    }

    public boolean isAdAvailable() {
        return appOpenAd.isAdAvailable();
    }

    /**
     * Shows the loaded ad; the listener hears when it is closed or fails, and at once when no ad
     * is loaded.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (!isAdAvailable()) {
            listener.onShowAdComplete();
            return;
        }
        // The callback is set before show, so a close or a show failure is never missed.
        appOpenAd.setContentCallback(new AdCallback() {
            public void onShowFailed(String message) {
                listener.onShowAdComplete();
            }

            public void onClosed() {
                listener.onShowAdComplete();
            }
        });
        appOpenAd.show(activity);
    }
}
