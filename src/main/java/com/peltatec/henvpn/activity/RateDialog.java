/*
 * Shows a titleless dialog from the custom_dialog layout with a single rate-now button, sized to
 * its content over a transparent background. Pressing the button runs the caller's callback, if
 * one is given, and then closes the dialog.
 */
package com.peltatec.henvpn.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.peltatec.henvpn.R;

import app.ui.VoidCallback;

public class RateDialog {
    private static final String TAG = "NewSessionRating";
    private Context context;

    public RateDialog(Context context) {
        this.context = context;
    }

    /**
     * The window attributes are changed after setContentView and before show, so the dialog opens
     * already wrapped to its content. Leaving by back press runs no callback.
     */
    public void showRateDialog(VoidCallback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Button btn_yes = (Button) dialog.findViewById(R.id.rate_now);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) callback.onDone();
                dialog.dismiss();
            }
        });
    }
}
