/*
 * Carries the look of a native ad card: a typeface, text size, text color and background drawable
 * for each of the call-to-action, primary, secondary and tertiary text areas, plus one main
 * background. Values are set only through the nested Builder, which writes straight into the
 * private fields of one instance it creates up front; the outer class then exposes them read-only
 * through getters. Anything never set keeps the Java default, so typefaces and drawables read as
 * null and sizes and colors as zero.
 */
package com.peltatec.henvpn.activity;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class NativeAdStyle {

    /**
     * Typefaces per text area; each is null when the builder never set it.
     */
    private Typeface callToActionTypeface;
    private Typeface primaryTextTypeface;
    private Typeface secondaryTextTypeface;
    private Typeface tertiaryTextTypeface;


    /**
     * Background drawables per text area plus the card's main background; each stays null unless
     * its setter was called.
     */
    private ColorDrawable callToActionBackgroundColor;
    private ColorDrawable primaryTextBackgroundColor;
    private ColorDrawable secondaryTextBackgroundColor;
    private ColorDrawable tertiaryTextBackgroundColor;
    private ColorDrawable mainBackgroundColor;


    /**
     * Sizes are plain floats with no unit conversion in this class; an unset size reads as 0.
     */
    private float callToActionTextSize;

    /**
     * Text colors are kept as ints; an unset color stays 0.
     */
    private int callToActionTypefaceColor;

    private float primaryTextSize;

    private int primaryTextTypefaceColor;

    private float secondaryTextSize;

    private int secondaryTextTypefaceColor;

    private float tertiaryTextSize;

    private int tertiaryTextTypefaceColor;

    /**
     * Public no-argument constructor, so a style can also be made without the builder, in which
     * case every field keeps its default.
     */
    public NativeAdStyle() {
    }

    /**
     * Getters return the stored references as they are, so a caller that changes a returned
     * ColorDrawable changes it for every user of this style.
     */
    public ColorDrawable getSecondaryTextBackgroundColor() {
        return secondaryTextBackgroundColor;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public Typeface getSecondaryTextTypeface() {
        return secondaryTextTypeface;
    }

    public int getSecondaryTextTypefaceColor() {
        return secondaryTextTypefaceColor;
    }

    public ColorDrawable getTertiaryTextBackgroundColor() {
        return tertiaryTextBackgroundColor;
    }

    public float getTertiaryTextSize() {
        return tertiaryTextSize;
    }

    public Typeface getTertiaryTextTypeface() {
        return tertiaryTextTypeface;
    }

    public int getTertiaryTextTypefaceColor() {
        return tertiaryTextTypefaceColor;
    }

    public ColorDrawable getCallToActionBackgroundColor() {
        return callToActionBackgroundColor;
    }

    public float getCallToActionTextSize() {
        return callToActionTextSize;
    }

    public Typeface getCallToActionTypeface() {
        return callToActionTypeface;
    }

    public int getCallToActionTypefaceColor() {
        return callToActionTypefaceColor;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public ColorDrawable getPrimaryTextBackgroundColor() {
        return primaryTextBackgroundColor;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public Typeface getPrimaryTextTypeface() {
        return primaryTextTypeface;
    }

    public int getPrimaryTextTypefaceColor() {
        return primaryTextTypefaceColor;
    }

    /**
     * Fluent builder: each setter stores one value into the instance made by the constructor and
     * returns this, so calls chain in any order and a later call to the same setter overwrites the
     * earlier value.
     */
    public static class Builder {

        /**
         * The single instance every setter writes into and build hands out.
         */
        private NativeAdStyle nativeAdStyle;

        public Builder() {
            this.nativeAdStyle = new NativeAdStyle();
        }

        /**
         * Returns the same instance each time rather than a copy, so setters called after build
         * still change a style already handed out, and two build calls give the same object.
         */
        public NativeAdStyle build() {
            return nativeAdStyle;
        }

        /**
         * Assigning the outer class's private field directly works because a nested class may
         * access the private members of its enclosing class.
         */
        public Builder setCallToActionBackgroundColor(ColorDrawable callToActionBackgroundColor) {
            nativeAdStyle.callToActionBackgroundColor = callToActionBackgroundColor;
            return this;
        }

        public Builder setCallToActionTextSize(float callToActionTextSize) {
            nativeAdStyle.callToActionTextSize = callToActionTextSize;
            return this;
        }

        public Builder setCallToActionTypeface(Typeface callToActionTypeface) {
            nativeAdStyle.callToActionTypeface = callToActionTypeface;
            return this;
        }

        public Builder setCallToActionTypefaceColor(int callToActionTypefaceColor) {
            nativeAdStyle.callToActionTypefaceColor = callToActionTypefaceColor;
            return this;
        }

        public Builder setMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            nativeAdStyle.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public Builder setPrimaryTextBackgroundColor(ColorDrawable primaryTextBackgroundColor) {
            nativeAdStyle.primaryTextBackgroundColor = primaryTextBackgroundColor;
            return this;
        }

        public Builder setPrimaryTextSize(float primaryTextSize) {
            nativeAdStyle.primaryTextSize = primaryTextSize;
            return this;
        }

        public Builder setPrimaryTextTypeface(Typeface primaryTextTypeface) {
            nativeAdStyle.primaryTextTypeface = primaryTextTypeface;
            return this;
        }

        public Builder setPrimaryTextTypefaceColor(int primaryTextTypefaceColor) {
            nativeAdStyle.primaryTextTypefaceColor = primaryTextTypefaceColor;
            return this;
        }

        public Builder setSecondaryTextBackgroundColor(ColorDrawable secondaryTextBackgroundColor) {
            nativeAdStyle.secondaryTextBackgroundColor = secondaryTextBackgroundColor;
            return this;
        }

        public Builder setSecondaryTextSize(float secondaryTextSize) {
            nativeAdStyle.secondaryTextSize = secondaryTextSize;
            return this;
        }

        public Builder setSecondaryTextTypeface(Typeface secondaryTextTypeface) {
            nativeAdStyle.secondaryTextTypeface = secondaryTextTypeface;
            return this;
        }

        public Builder setSecondaryTextTypefaceColor(int secondaryTextTypefaceColor) {
            nativeAdStyle.secondaryTextTypefaceColor = secondaryTextTypefaceColor;
            return this;
        }

        /**
         * Tertiary setters mirror the primary and secondary ones; none checks for null or negative
         * input, so whatever is passed is stored as given.
         */
        public Builder setTertiaryTextBackgroundColor(ColorDrawable tertiaryTextBackgroundColor) {
            nativeAdStyle.tertiaryTextBackgroundColor = tertiaryTextBackgroundColor;
            return this;
        }

        public Builder setTertiaryTextSize(float tertiaryTextSize) {
            nativeAdStyle.tertiaryTextSize = tertiaryTextSize;
            return this;
        }

        public Builder setTertiaryTextTypeface(Typeface tertiaryTextTypeface) {
            nativeAdStyle.tertiaryTextTypeface = tertiaryTextTypeface;
            return this;
        }

        public Builder setTertiaryTextTypefaceColor(int tertiaryTextTypefaceColor) {
            nativeAdStyle.tertiaryTextTypefaceColor = tertiaryTextTypefaceColor;
            return this;
        }
    }


}
