/*
 * Wraps a Google Mobile Ads AdSize in an immutable value type that exposes its dimensions, pixel
 * sizes and adaptive flags, and it offers named presets. findBestSize uses isSizeValid to drop
 * candidates outside a tolerance window around this size. It then keeps the candidate whose area
 * is closest to this size's area. Equality and hashing both delegate to the wrapped AdSize.
 */
package app.ads.size;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class BannerSize {

    public static final int FULL_WIDTH = AdSize.FULL_WIDTH;
    public static final int AUTO_HEIGHT = AdSize.AUTO_HEIGHT;
    public static final int HEIGHT_32 = 32;
    public static final int HEIGHT_50 = 50;
    public static final int HEIGHT_90 = 90;

    @NonNull
    public static final BannerSize FULL_WIDTH_ADAPTIVE = new BannerSize(FULL_WIDTH, AUTO_HEIGHT);

    @NonNull
    public static final BannerSize BANNER = new BannerSize(320, HEIGHT_50);


    @NonNull
    public static final BannerSize LARGE_RECTANGLE = new BannerSize(300, 250);

    @NonNull
    public static final BannerSize FULL_BANNER = new BannerSize(468, 60);


    @NonNull
    public static final BannerSize LEADERBOARD = new BannerSize(728, HEIGHT_90);

    @NonNull
    public static final BannerSize WIDE_SKYSCRAPER = new BannerSize(160, 600);

    /**
     * All dimensions and pixel conversions are read from this wrapped size; nothing else is
     * stored.
     */
    private final AdSize adSize;

    public BannerSize(int width, int height) {
        this(new AdSize(width, height));
    }


    public BannerSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Returns null for a null or empty array, or when no candidate passes isSizeValid. When two
     * candidates have equal ratios, the earlier one is kept because the comparison is strict.
     */
    @Nullable
    public BannerSize findBestSize(@NonNull BannerSize... sizes) {
        if (sizes == null) {
            return null;
        }

        int width = getWidth();
        int height = getHeight();
        float bestRatio = 0;
        BannerSize bestSize = null;

        for (int i = 0; i < sizes.length; i++) {
            BannerSize size = sizes[i];
            int sizeWidth = size.getWidth();
            int sizeHeight = size.getHeight();

            if (!isSizeValid(sizeWidth, sizeHeight)) {
                continue;
            }

            // Folds the area ratio into (0, 1] so that larger and smaller candidates score alike.
            // For 320x50 (area 16000), 300x50 scores 0.9375 and 360x50 scores 1.125, folded to
            // about 0.889, so 300x50 wins.
            float sizeRatio = (float) (sizeWidth * sizeHeight) / (width * height);
            if (sizeRatio > 1) {
                sizeRatio = 1 / sizeRatio;
            }

            if (sizeRatio > bestRatio) {
                bestRatio = sizeRatio;
                bestSize = size;
            }
        }

        return bestSize;
    }

    public int getHeight() {
        return adSize.getHeight();
    }

    public int getHeightInPixels(@NonNull Context context) {
        return adSize.getHeightInPixels(context);
    }

    public int getWidth() {
        return adSize.getWidth();
    }

    public int getWidthInPixels(@NonNull Context context) {
        return adSize.getWidthInPixels(context);
    }

    @Override
    public boolean equals(@NonNull Object obj) {
        if (!(obj instanceof BannerSize)) {
            return false;
        }
        BannerSize compareObj = (BannerSize) obj;
        return adSize.equals(compareObj.adSize);
    }

    public boolean isAutoHeight() {
        return adSize.isAutoHeight();
    }


    /**
     * Always reports false; no fluid state is kept.
     */
    public boolean isFluid() {
        return false;
    }

    public boolean isFullWidth() {
        return adSize.isFullWidth();
    }

    @Override
    public int hashCode() {
        return adSize.hashCode();
    }


    /**
     * Checks the given dimensions against this size: each must lie within 80% to 125% of this
     * width and height. For 320x50, widths from 256 to 400 and heights from 40 to 62.5 pass.
     */
    public boolean isSizeValid(int width, int height) {
        float adWidth = getWidth();
        float adHeight = getHeight();
        return width <= adWidth * 1.25f && width >= adWidth * .8f
                && height <= adHeight * 1.25f && height >= adHeight * .8f;
    }

    @NonNull
    @Override
    public String toString() {
        return adSize.toString();
    }
}
