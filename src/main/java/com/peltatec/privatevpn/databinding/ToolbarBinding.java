/*
 * Gives typed access to the back button icon and title text of the toolbar layout. inflate
 * inflates the layout and hands its root to bind; bind looks up both children by id and throws if
 * either is absent, so every field of a returned binding is set. The root must be a Toolbar,
 * because it serves as both the binding root and the toolbar field.
 */
package com.peltatec.privatevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.privatevpn.R;

/**
 * A view binding for the toolbar layout, whose root is a
 * {@link androidx.appcompat.widget.Toolbar}.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Reference to a icon view that displays a "back button" in the layout toolbar.
   */
  @NonNull
  public final ImageView appbarBackButton;

  /**
   * Reference to a text view that displays the title text in the layout toolbar.
   */
  @NonNull
  public final TextView appbarTitle;

  /**
   * Reference to the custom toolbar layout.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView appbarBackButton,
      @NonNull TextView appbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarBackButton = appbarBackButton;
    this.appbarTitle = appbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@code ToolbarBinding} without a parent.
   *
   * @param inflater the layout inflater
   * @return a new instance of {@code ToolbarBinding}
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent but the
    // returned view is the toolbar root; it is then added by hand only when asked.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the error code with id still naming the missing view.
    missingId: {
      id = R.id.appbar_back_button;
      ImageView appbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (appbarBackButton == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root that is not a Toolbar throws
      // ClassCastException; toolbar and rootView end up the same object.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, appbarBackButton, appbarTitle, toolbar);
    }
    // Turns the numeric id into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
