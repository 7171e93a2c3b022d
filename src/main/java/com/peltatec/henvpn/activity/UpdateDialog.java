/*
 * Shows a titleless dialog from custom_dialog3, sized to its content, with cancel and update-check
 * buttons. Cancel closes it. Update-check runs the callback but leaves the dialog open, so closing
 * it afterwards is up to the callback or the user.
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

public class UpdateDialog {
    private Context context;
    public UpdateDialog(Context context) {
        this.context = context;
    }
    public void showUpdateDialog(VoidCallback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog3);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_updateCheck = (Button) dialog.findViewById(R.id.btn_updateCheck);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Because the dialog stays visible, each repeated press runs the callback again; a null
        // callback makes the button do nothing.
        btn_updateCheck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) callback.onDone();
            }
        });
    }

}
