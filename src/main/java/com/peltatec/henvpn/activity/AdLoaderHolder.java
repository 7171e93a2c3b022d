/*
 * Holds one AdLoader reference that callers store and read back later; it does no loading of its
 * own.
 */
package com.peltatec.henvpn.activity;

import com.google.android.gms.ads.AdLoader;

public class AdLoaderHolder {
    private AdLoader adLoader;

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
