/*
 * Wraps an inflated servers_list row so callers reach its flag images and text fields through
 * typed fields instead of repeated lookups. An instance comes from inflate, which inflates the
 * layout, or from bind, which takes an existing root view. bind looks up each required child by id
 * and fails fast if one is absent, so a returned binding always has every field set. The root must
 * itself be a ConstraintLayout, because it is used both as the binding root and as
 * serverItemLayout.
 */
package com.peltatec.privatevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.privatevpn.R;

/**
 * A view binding for the servers_list layout, whose root is a
 * {@link androidx.constraintlayout.widget.ConstraintLayout}.
 */
public final class ServersListBinding implements ViewBinding {
  /**
   * Holds the same object as serverItemLayout, since bind passes the one cast root for both;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to a child view; in this case, the server_flag_extend image view.
   */
  @NonNull
  public final ImageView serverFlagExtend;

  /**
   * Reference to a child view; in this case, the image view for a server's flag.
   */
  @NonNull
  public final ImageView serverFlagImage;

  /**
   * Reference to the layout that stores other views used to display server-specific data.
   */
  @NonNull
  public final ConstraintLayout serverItemLayout;

  /**
   * Reference to a child view; in this case, the text view for a server's country.
   */
  @NonNull
  public final TextView tvCountryName;

  /**
   * Reference to a child view; in this case, the text view for a server's IP address.
   */
  @NonNull
  public final TextView tvIpAddress;

  /**
   * Reference to a child view; in this case, the text view for a server's ping.
   */
  @NonNull
  public final TextView tvPing;

  /**
   * Reference to a child view; in this case, the text view for a server's protocol.
   */
  @NonNull
  public final TextView tvProtocol;

  /**
   * Reference to a child view; in this case, the text view for a server's speed.
   */
  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so bind is the only place instances are made, after every child has been found.
   */
  private ServersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView serverFlagExtend, @NonNull ImageView serverFlagImage,
      @NonNull ConstraintLayout serverItemLayout, @NonNull TextView tvCountryName,
      @NonNull TextView tvIpAddress, @NonNull TextView tvPing, @NonNull TextView tvProtocol,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.serverFlagExtend = serverFlagExtend;
    this.serverFlagImage = serverFlagImage;
    this.serverItemLayout = serverItemLayout;
    this.tvCountryName = tvCountryName;
    this.tvIpAddress = tvIpAddress;
    this.tvPing = tvPing;
    this.tvProtocol = tvProtocol;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@code ServersListBinding} without a parent.
   *
   * @param inflater the layout inflater
   * @return a new instance of {@code ServersListBinding}
   */
  @NonNull
  public static ServersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params come from the parent while inflate still
    // returns the row's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.servers_list, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServersListBinding bind(@NonNull View rootView) {
    // Keeps the id currently being checked so the code after the labeled block can name the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error code below; the return inside is
    // reached only when all seven children are found.
    missingId: {
      id = R.id.server_flag_extend;
      ImageView serverFlagExtend = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagExtend == null) {
        break missingId;
      }

      id = R.id.server_flag_image;
      ImageView serverFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagImage == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout serverItemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ServersListBinding((ConstraintLayout) rootView, serverFlagExtend, serverFlagImage,
          serverItemLayout, tvCountryName, tvIpAddress, tvPing, tvProtocol, tvSpeed);
    }
    // getResourceName gives the full name, so a missing tv_ping produces "Missing required view
    // with ID: com.peltatec.privatevpn:id/tv_ping".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
