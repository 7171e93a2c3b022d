/*
 * Holds the views of one server row, each looked up once by id in the constructor. A tap anywhere
 * on the row is passed to a callback the caller supplies, together with the row's index.
 */
package com.peltatec.henvpn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.henvpn.R;

import app.ui.IntCallback;

public class ServerViewHolder extends RecyclerView.ViewHolder {
    public ImageView flagImage;
    public TextView vipText;
    public TextView countryText;
    public ImageView signalImage;
    public LinearLayout itemLayout; // 添加布局引用变量

    public ServerViewHolder(@NonNull View itemView) {
        super(itemView);
        flagImage = itemView.findViewById(R.id.iv_flag);
        vipText = itemView.findViewById(R.id.tv_vip);
        countryText = itemView.findViewById(R.id.tv_country);
        signalImage = itemView.findViewById(R.id.iv_signal_strength);
        itemLayout = itemView.findViewById(R.id.ll_item); // 初始化布局
    }

    // 添加一个方法来设置整行的点击事件
    public void setOnItemClick(int index, final IntCallback callback) {
        // The index is captured when the listener is set, so the holder must be rebound whenever
        // it is reused for another position, or taps report the old index. With a null callback,
        // taps do nothing.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onIndexSelected(index);
                }
            }
        });
    }
}
