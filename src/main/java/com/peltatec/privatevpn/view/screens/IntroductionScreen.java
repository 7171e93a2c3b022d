/*
 * A first-start screen that sets the firsttime flag, opens ControllerActivity and finishes, so
 * pressing back cannot return to it.
 */
package com.peltatec.privatevpn.view.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Shown on the first start only: records "firsttime" and goes on to the main screen.
 */
public class IntroductionScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written before navigating, so the next splash goes straight to
        // ControllerActivity. Prefs must already have been initialised by App.onCreate.
        Prefs.putBoolean("firsttime", true);
        startActivity(new Intent(this, ControllerActivity.class));
        finish();
    }
}
