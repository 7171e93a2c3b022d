/*
 * RecyclerView row holder that passes a native ad to its TemplateView. The constructor does not
 * set templateView, so it must be assigned before bindNativeAd is called.
 */
package com.peltatec.henvpn.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public TemplateView templateView;

    public NativeAdViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindNativeAd(NativeAd nativeAd) {
        // 将广告数据绑定到 TemplateView
        templateView.setNativeAd(nativeAd);
    }
}
