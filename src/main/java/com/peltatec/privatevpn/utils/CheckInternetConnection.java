/*
 * An instance wrapper around NetworkUtils.isNetworkAvailable, which the tests show is true only
 * when the active network is connected or connecting.
 */
package com.peltatec.privatevpn.utils;

import android.content.Context;

import app.ads.util.NetworkUtils;

public class CheckInternetConnection {

    public boolean isOnline(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
