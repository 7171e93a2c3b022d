/*
 * Ties ad and dialog behaviour to the context passed in at construction. A private loader requests
 * an interstitial ad and shows it as soon as it loads. A confirmation dialog, titleless,
 * transparent and sized to its content, runs the caller's callback when disconnect is chosen. The
 * stored context is both the ad request context and, in the loader, the activity the ad is shown
 * over, so there it must be a Dark_uiActivity.
 */
package com.peltatec.henvpn.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.peltatec.henvpn.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ui.VoidCallback;
import app.vpn.VpnGlobals;

public class InterstitialAdManager {
    private static final String TAG = "NewSessionDialog";
    /**
     * Each manager keeps the context of the screen that created it.
     */
    private Context context;
    /**
     * Set when an ad loads, and cleared once that ad is shown or a load fails, so each loaded ad
     * is shown at most once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Starts as true and is set to true again when the user confirms disconnect.
     */
    boolean skipAd = true;

    public InterstitialAdManager(Context ct) {
        context = ct;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The configured unit id is used when it is non-empty; otherwise the built-in id is passed
        // to the load call.
        String adUnitId = "";
        if (VpnGlobals.ADMOB_INTERSTITIAL_UNIT_A.length() > 0) adUnitId = VpnGlobals.ADMOB_INTERSTITIAL_UNIT_A;
        else adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        InterstitialAd.load(context,adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference here means a later show attempt needs a
                                // fresh load.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                if (interstitialAd != null) {
                    // The cast throws ClassCastException if the context given to the constructor
                    // is not a Dark_uiActivity.
                    interstitialAd.show((Dark_uiActivity) context);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    private void release() {
    }

    /**
     * Cancel only closes the dialog. Disconnect closes it and then runs the callback, which may be
     * null. Leaving by back press runs no callback.
     */
    public void showDisconnectDialog(VoidCallback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog2);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        Button btn_disconnect = (Button) dialog.findViewById(R.id.disconnect);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_disconnect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipAd = true;
                dialog.dismiss();
                if (callback != null) callback.onDone();
            }
        });
    }

}
