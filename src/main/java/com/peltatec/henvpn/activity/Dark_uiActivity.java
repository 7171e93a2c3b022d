/*
 * Holds a helper that loads a bundled asset as text. readAssetFile copies the asset stream through
 * a 4096-byte buffer into memory and decodes it as UTF-8. With no context it falls back to the
 * application instance, so it can be called before any activity exists once App.onCreate has run.
 */
package com.peltatec.henvpn.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import de.blinkt.openvpn.core.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The main screen that the splash opens.
 */
public class Dark_uiActivity extends AppCompatActivity {

    /**
     * Returns the asset's whole text as UTF-8, or null when it can't be read. A null context reads
     * through the application.
     */
    public static String readAssetFile(String fileName, Context context) {
        if (context == null) context = App.getInstance();
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
