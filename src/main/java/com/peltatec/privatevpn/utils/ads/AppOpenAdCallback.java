/*
 * Updates AppOpenManager's static flags as the app-open ad is shown, fails or closes. Closing it
 * hands control to the manager's splash screen, which starts the main activity.
 */
package com.peltatec.privatevpn.utils.ads;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdStatusHandler;

class AppOpenAdCallback implements AdCallback
{

    final AppOpenManager appOpenManager;

    AppOpenAdCallback(AppOpenManager appOpenManager){
        this.appOpenManager = appOpenManager;
    }

    public void onShown(AdStatusHandler adStatusHandler) {
        AppOpenManager.isShowingAd = true;
    }

    public void onShowFailed(String message)
    {
        // A failed show only clears the loaded flag; this path does not leave the splash screen.
        AppOpenManager.adLoaded = false;
    }

    public void onClicked() {
    }

    public void onClosed() {
        AppOpenManager.isShowingAd = true;
        AppOpenManager.adLoaded = false;
        appOpenManager.splashScreen.startMainActivity();
    }

    public void onComplete() {
    }
}
