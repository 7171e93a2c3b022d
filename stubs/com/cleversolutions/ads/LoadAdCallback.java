// Stand-in for the CAS ads SDK (not served by the registries here): the result of a load.
package com.cleversolutions.ads;

public interface LoadAdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(AdError adError);
}
