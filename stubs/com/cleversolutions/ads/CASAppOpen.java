// Stand-in for the CAS ads SDK (not served by the registries here). It serves no ad: every load
// reports a failure later on the main looper, as a network answer would, and a show fails.
package com.cleversolutions.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CASAppOpen {
    private AdCallback contentCallback;

    public static CASAppOpen create(String managerId) {
        return new CASAppOpen();
    }

    public static CASAppOpen create(MediationManager manager) {
        return new CASAppOpen();
    }

    public void loadAd(Context context, boolean ignored, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdError()));
    }

    public boolean isAdAvailable() {
        return false;
    }

    public void setContentCallback(AdCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) contentCallback.onShowFailed("No ad loaded");
    }
}
