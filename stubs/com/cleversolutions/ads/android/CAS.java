// Stand-in for the CAS ads SDK (not served by the registries here): hands out one shared manager.
package com.cleversolutions.ads.android;

import com.cleversolutions.ads.MediationManager;

public class CAS {
    private static final MediationManager manager = new MediationManager();

    public static MediationManager getManager() {
        return manager;
    }
}
