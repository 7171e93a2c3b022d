/*
 * A TextView whose three constructors each call applyFont after the superclass constructor, so the
 * balsamiqsansregular.ttf typeface from FontLoader replaces any typeface set through XML
 * attributes or a style, whichever way the view is created.
 */
package com.peltatec.henvpn.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.FontLoader;

@SuppressLint("AppCompatCustomView")
public class EatFoodyTextView extends TextView {
    public EatFoodyTextView(Context context) {
        super(context);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface typeface = FontLoader.getTypeface("balsamiqsansregular.ttf", context);
        setTypeface(typeface);
    }

    public EatFoodyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public EatFoodyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }
}
