/*
 * View binding for the splash layout: inflate and bind wrap a root view that must be a FrameLayout
 * and expose it twice, as getRoot and as mainRoot, which are the same object.
 */
package com.peltatec.privatevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltatec.privatevpn.R;

/**
 * A view binding for the splash layout, whose root is the {@link FrameLayout} main_root.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reference to the root layout, where the offline snackbar is shown.
   */
  @NonNull
  public final FrameLayout mainRoot;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainRoot) {
    this.rootView = rootView;
    this.mainRoot = mainRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attach set to false gives a detached view whose root layout
    // params are dropped.
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the layout's root is not a FrameLayout, so changing
    // the root type means changing this binding too.
    FrameLayout mainRoot = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, mainRoot);
  }
}
