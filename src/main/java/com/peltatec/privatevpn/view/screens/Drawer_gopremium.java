/*
 * Full-screen activity that shows the drawer_vip_activity layout and is opened through the static
 * startActivity helper from any Context. Its close icon dismisses it the same way the back button
 * does.
 */
package com.peltatec.privatevpn.view.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.privatevpn.R;

public class Drawer_gopremium extends AppCompatActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Drawer_gopremium.class));
    }

    ImageView btnclose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_vip_activity);

        // ivClose must exist in drawer_vip_activity. Otherwise findViewById returns null and
        // setting the listener throws.
        btnclose = findViewById(R.id.ivClose);

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the default back behaviour, which finishes this activity.
                onBackPressed();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private void purchase(String productId){
    }



    private void showToast(String displayText){
    }




}
