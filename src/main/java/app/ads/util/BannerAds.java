/*
 * Builds a Google Mobile Ads banner, attaches it to a caller-supplied layout and loads it, unless
 * a stored preference flag marks the user as premium. loadBanner picks the ad size from an integer
 * placement code and sets the unit id. It adds the view before requesting the ad and forwards the
 * SDK listener's events to a BannerAdCallback.
 */
package app.ads.util;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.vpn.PrefsManager;
import app.vpn.VpnGlobals;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAds {



    /**
     * Each call creates and adds a new AdView, so repeated calls stack banners in the same layout.
     * The callback must be non-null, because the listener calls it directly.
     */
    public static void loadBanner(Context context, RelativeLayout relativeLayout, int placement, BannerAdCallback bannerAdCallback) {
        PrefsManager prefsManager = new PrefsManager(context);

        // premium users get no banner
        if(!prefsManager.getBoolean("primium_state")){

            AdView adView =new AdView(context);
            // Placement 0 maps to BANNER, 1 to MEDIUM_RECTANGLE and 2 to LARGE_BANNER; any other
            // value falls back to SMART_BANNER.
            if (placement==0){
                adView.setAdSize(AdSize.BANNER);
            }else if(placement==1){
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            }else if(placement==2){
                adView.setAdSize(AdSize.LARGE_BANNER);
            }else {
                adView.setAdSize(AdSize.SMART_BANNER);
            }


            // An empty configured unit id is replaced by a fixed fallback id, so the view has an
            // id before loading.
            adView.setAdUnitId( VpnGlobals.ADMOB_APP_BANNER_UNIT.length()>0? VpnGlobals.ADMOB_APP_BANNER_UNIT: "ca-app-pub-0000000000000000/0000000000");
            relativeLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();


            if (((adView.getAdSize()!=null) ||  (adView.getAdUnitId()!=null))) {
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        bannerAdCallback.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        bannerAdCallback.onAdFailedToLoad2(loadAdError);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        bannerAdCallback.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        bannerAdCallback.onAdOpened();
                    }



                });

                adView.loadAd(adRequest);
            } else {
                adView.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Receives the forwarded banner events; onAdClicked is declared, but the listener in
     * loadBanner does not call it.
     */
    public interface BannerAdCallback{
        void onAdClosed();

        void onAdFailedToLoad2(@NonNull LoadAdError loadAdError);

        void onAdClicked();

        void onAdLoaded();

        void onAdOpened();

    }


}
