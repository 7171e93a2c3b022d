/*
 * Loads and shows one app-open ad for a splash screen. The constructor creates the ad, fetchAd
 * loads it, and showAdIfAvailable displays it through an AppOpenAdCallback. That callback shares
 * the static flags adLoaded and isShowingAd with this class. A failed load, or the callback's
 * close event, makes the splash screen start the main activity.
 */
package com.peltatec.privatevpn.utils.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.CASAppOpen;
import com.cleversolutions.ads.LoadAdCallback;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;
import com.peltatec.privatevpn.view.SplashScreen;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks
{
    private static final String LOG_TAG = "mmmm";
    private static String AD_UNIT_ID;
    CASAppOpen appOpenAd;
    final SplashScreen splashScreen;
    public static boolean isShowingAd;
    public static boolean adLoaded;
    public AppOpenManager(SplashScreen splashScreen)
    {
        this.splashScreen = splashScreen;
        MediationManager mediationManager = CAS.getManager();
        // With no global mediation manager, the ad is created from the fixed identifier string
        // instead.
        if (mediationManager == null)
        {
            appOpenAd = CASAppOpen.create("com.peltatec.henvpn");
        }
        else
        {
            appOpenAd = CASAppOpen.create(mediationManager);
        }
    }
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
    }
    public void onActivityDestroyed(Activity activity)
    {
    }
    public void onActivityPaused(Activity activity)
    {
    }
    public void onActivityResumed(Activity activity)
    {
    }
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }
    public void onActivityStarted(Activity activity)
    {
    }
    public void onActivityStopped(Activity activity)
    {
    }

    public void fetchAd(String adUnitId)
    {
        // isShowingAd is reset first. The load is then skipped while an ad is already available,
        // so repeated calls don't load again.
        isShowingAd = false;
        if (isAdAvailable())
        {
            return;
        }
        appOpenAd.loadAd(splashScreen, false, new LoadAdCallback()
        {

            public void onAdLoaded()
            {
                adLoaded = true;
            }

            public void onAdFailedToLoad(AdError adError)
            {
                // A load failure skips the ad: the splash screen opens the main activity and stops
                // its countdown.
                splashScreen.startMainActivity();
                splashScreen.stopCountdown();
            }
        });
    }

    public void showAdIfAvailable()
    {
        // The content callback is set just before showing, so show and close events reach this
        // manager's splash screen.
        appOpenAd.setContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(splashScreen);
    }

    public boolean isAdAvailable()
    {
        return appOpenAd.isAdAvailable();
    }


    public static boolean isAdLoaded(){
        return adLoaded;
    }

    private void createAppOpenAd()
    {
    }

}
