/*
 * Gives typed access to the right-hand image button and title text of the toolbar_main layout.
 * inflate inflates the layout and passes its root to bind, which finds both children by id and
 * throws if either is missing, so a returned binding is always complete. The root is cast to
 * Toolbar and used as both the binding root and the toolbar field.
 */
package com.peltatec.privatevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.privatevpn.R;

/**
 * A view binding for the toolbar_main layout, whose root is a
 * {@link androidx.appcompat.widget.Toolbar}.
 */
public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Reference to the button on the right side of the layout toolbar.
   */
  @NonNull
  public final ImageButton navbarRight;

  /**
   * Reference to a text view that displays the title text in the layout toolbar.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Reference to the custom toolbar layout.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull ImageButton navbarRight,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navbarRight = navbarRight;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@code ToolbarMainBinding} without a parent.
   *
   * @param inflater the layout inflater
   * @return a new instance of {@code ToolbarMainBinding}
   */
  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so the toolbar root is
    // returned; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this block; only when both are found does the constructor
    // run.
    missingId: {
      id = R.id.navbar_right;
      ImageButton navbarRight = ViewBindings.findChildViewById(rootView, id);
      if (navbarRight == null) {
        break missingId;
      }

      // The id is spelled titleTv in the layout, unlike the snake_case ids used elsewhere.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Cast, not looked up, so toolbar and rootView are the same object and a non-Toolbar root
      // throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarMainBinding((Toolbar) rootView, navbarRight, titleTv, toolbar);
    }
    // The message carries the full resource name of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
