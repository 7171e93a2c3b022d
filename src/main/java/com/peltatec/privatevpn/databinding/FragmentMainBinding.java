/*
 * Gives typed access to every named view of the R.layout.fragment_main layout, whose root is an
 * AdvanceDrawerLayout. Either inflate overload parses the layout and passes the tree to bind. bind
 * looks up each required child by id, in alphabetical order of the field names, and only when all
 * are present calls the private constructor, which copies them into public final fields. The first
 * lookup that comes back empty stops the walk, and bind throws a NullPointerException naming that
 * id, so at most one missing view is reported per call. The root view itself is stored twice, as
 * rootView and as homeDrawerLayout.
 */
package com.peltatec.privatevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.privatevpn.R;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which is the one accessor the ViewBinding
   * interface requires.
   */
  @NonNull
  private final AdvanceDrawerLayout rootView;

  @NonNull
  public final FrameLayout adsBanner;

  @NonNull
  public final ConstraintLayout afterConnectionDetailBlock;

  @NonNull
  public final ImageView afterConnectionImage1;

  @NonNull
  public final TextView afterConnectionText1;

  @NonNull
  public final TextView afterConnectionText2;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout btnDonation;

  @NonNull
  public final RelativeLayout btnDrawer;

  @NonNull
  public final TextView byteInTv;

  @NonNull
  public final TextView byteOutTv;

  @NonNull
  public final ConstraintLayout connectBtn;

  @NonNull
  public final ImageView connectedCountry;

  /**
   * Typed as plain View, so the layout may use any widget class under this id without breaking
   * bind, but callers get only the base View API without a cast; pointOne, pointTwo and emptyPoint
   * below are typed the same way.
   */
  @NonNull
  public final View connectionBtnCenter;

  @NonNull
  public final ConstraintLayout connectionButtonBlock;

  @NonNull
  public final ConstraintLayout connectionButtonDetailsBlock;

  @NonNull
  public final TextView connectionIp;

  @NonNull
  public final ConstraintLayout connectionTextBlock;

  @NonNull
  public final TextView connectionTextDummy;

  @NonNull
  public final ConstraintLayout disconnectButton;

  @NonNull
  public final ConstraintLayout downloadDetailBlock;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final View emptyPoint;

  /**
   * The same object as rootView: bind casts the root instead of searching for it, so this field
   * and getRoot() always return one view.
   */
  @NonNull
  public final AdvanceDrawerLayout homeDrawerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView logTv;

  /**
   * A Material NavigationView found among the drawer's children; bind fails unless the layout
   * defines it with this id.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View pointOne;

  @NonNull
  public final View pointTwo;

  @NonNull
  public final TextView serverFlagChange;

  @NonNull
  public final TextView serverFlagDes;

  @NonNull
  public final ImageView serverFlagExtend;

  @NonNull
  public final TextView serverFlagName;

  @NonNull
  public final ConstraintLayout serverSelectionBlock;

  @NonNull
  public final ConstraintLayout subscriptionButton;

  /**
   * Declared as the AppCompat Toolbar, so a platform android.widget.Toolbar under this id would
   * fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout uploadBlock;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final TextView vpnConnectionTime;

  @NonNull
  public final LinearLayout vpnIdleState;

  /**
   * Arguments are positional and many share a type, such as the TextView ones, so swapping two of
   * them here or at the call in bind compiles without error and silently wires a field to the
   * wrong view. Keep this parameter list, the field list and the call in bind in the same order.
   */
  private FragmentMainBinding(@NonNull AdvanceDrawerLayout rootView,
      @NonNull FrameLayout adsBanner,
      @NonNull ConstraintLayout afterConnectionDetailBlock,
      @NonNull ImageView afterConnectionImage1, @NonNull TextView afterConnectionText1,
      @NonNull TextView afterConnectionText2, @NonNull TextView appName,
      @NonNull RelativeLayout btnDonation, @NonNull RelativeLayout btnDrawer,
      @NonNull TextView byteInTv, @NonNull TextView byteOutTv,
      @NonNull ConstraintLayout connectBtn, @NonNull ImageView connectedCountry,
      @NonNull View connectionBtnCenter, @NonNull ConstraintLayout connectionButtonBlock,
      @NonNull ConstraintLayout connectionButtonDetailsBlock, @NonNull TextView connectionIp,
      @NonNull ConstraintLayout connectionTextBlock, @NonNull TextView connectionTextDummy,
      @NonNull ConstraintLayout disconnectButton, @NonNull ConstraintLayout downloadDetailBlock,
      @NonNull ImageView downloadIcon, @NonNull TextView downloadText, @NonNull View emptyPoint,
      @NonNull AdvanceDrawerLayout homeDrawerLayout, @NonNull ImageView image,
      @NonNull TextView logTv, @NonNull NavigationView navView, @NonNull View pointOne,
      @NonNull View pointTwo, @NonNull TextView serverFlagChange,
      @NonNull TextView serverFlagDes, @NonNull ImageView serverFlagExtend,
      @NonNull TextView serverFlagName, @NonNull ConstraintLayout serverSelectionBlock,
      @NonNull ConstraintLayout subscriptionButton, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout uploadBlock, @NonNull ImageView uploadIcon,
      @NonNull TextView uploadText, @NonNull TextView vpnConnectionTime,
      @NonNull LinearLayout vpnIdleState) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.afterConnectionDetailBlock = afterConnectionDetailBlock;
    this.afterConnectionImage1 = afterConnectionImage1;
    this.afterConnectionText1 = afterConnectionText1;
    this.afterConnectionText2 = afterConnectionText2;
    this.appName = appName;
    this.btnDonation = btnDonation;
    this.btnDrawer = btnDrawer;
    this.byteInTv = byteInTv;
    this.byteOutTv = byteOutTv;
    this.connectBtn = connectBtn;
    this.connectedCountry = connectedCountry;
    this.connectionBtnCenter = connectionBtnCenter;
    this.connectionButtonBlock = connectionButtonBlock;
    this.connectionButtonDetailsBlock = connectionButtonDetailsBlock;
    this.connectionIp = connectionIp;
    this.connectionTextBlock = connectionTextBlock;
    this.connectionTextDummy = connectionTextDummy;
    this.disconnectButton = disconnectButton;
    this.downloadDetailBlock = downloadDetailBlock;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
    this.emptyPoint = emptyPoint;
    this.homeDrawerLayout = homeDrawerLayout;
    this.image = image;
    this.logTv = logTv;
    this.navView = navView;
    this.pointOne = pointOne;
    this.pointTwo = pointTwo;
    this.serverFlagChange = serverFlagChange;
    this.serverFlagDes = serverFlagDes;
    this.serverFlagExtend = serverFlagExtend;
    this.serverFlagName = serverFlagName;
    this.serverSelectionBlock = serverSelectionBlock;
    this.subscriptionButton = subscriptionButton;
    this.toolbar = toolbar;
    this.uploadBlock = uploadBlock;
    this.uploadIcon = uploadIcon;
    this.uploadText = uploadText;
    this.vpnConnectionTime = vpnConnectionTime;
    this.vpnIdleState = vpnIdleState;
  }

  @Override
  @NonNull
  public AdvanceDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching happens in the
    // next step, which throws at addView if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so a layout missing any required view fails here rather than when
    // a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first null breaks out of the block. For
      // example, if both byteInTv and toolbar were absent, only R.id.byteInTv would be reported,
      // because toolbar is never reached.
      id = R.id.adsBanner;
      // findChildViewById is generic, so the cast to FrameLayout happens implicitly at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of the missing-view error, and each later lookup behaves the same way.
      FrameLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.after_connection_detail_block;
      ConstraintLayout afterConnectionDetailBlock = ViewBindings.findChildViewById(rootView, id);
      if (afterConnectionDetailBlock == null) {
        break missingId;
      }

      id = R.id.after_connection_image1;
      ImageView afterConnectionImage1 = ViewBindings.findChildViewById(rootView, id);
      if (afterConnectionImage1 == null) {
        break missingId;
      }

      id = R.id.after_connection_text1;
      TextView afterConnectionText1 = ViewBindings.findChildViewById(rootView, id);
      if (afterConnectionText1 == null) {
        break missingId;
      }

      id = R.id.after_connection_text2;
      TextView afterConnectionText2 = ViewBindings.findChildViewById(rootView, id);
      if (afterConnectionText2 == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_donation;
      RelativeLayout btnDonation = ViewBindings.findChildViewById(rootView, id);
      if (btnDonation == null) {
        break missingId;
      }

      id = R.id.btn_drawer;
      RelativeLayout btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.byteInTv;
      TextView byteInTv = ViewBindings.findChildViewById(rootView, id);
      if (byteInTv == null) {
        break missingId;
      }

      id = R.id.byteOutTv;
      TextView byteOutTv = ViewBindings.findChildViewById(rootView, id);
      if (byteOutTv == null) {
        break missingId;
      }

      id = R.id.connect_btn;
      ConstraintLayout connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connected_country;
      ImageView connectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (connectedCountry == null) {
        break missingId;
      }

      id = R.id.connection_btn_center;
      // Any view class satisfies this lookup, because the target type is plain View; only a
      // completely absent id breaks out.
      View connectionBtnCenter = ViewBindings.findChildViewById(rootView, id);
      if (connectionBtnCenter == null) {
        break missingId;
      }

      id = R.id.connection_button_block;
      ConstraintLayout connectionButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonBlock == null) {
        break missingId;
      }

      id = R.id.connection_button_details_block;
      ConstraintLayout connectionButtonDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonDetailsBlock == null) {
        break missingId;
      }

      id = R.id.connection_ip;
      TextView connectionIp = ViewBindings.findChildViewById(rootView, id);
      if (connectionIp == null) {
        break missingId;
      }

      id = R.id.connection_text_block;
      ConstraintLayout connectionTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (connectionTextBlock == null) {
        break missingId;
      }

      id = R.id.connection_text_dummy;
      TextView connectionTextDummy = ViewBindings.findChildViewById(rootView, id);
      if (connectionTextDummy == null) {
        break missingId;
      }

      id = R.id.disconnect_button;
      ConstraintLayout disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.download_detail_block;
      ConstraintLayout downloadDetailBlock = ViewBindings.findChildViewById(rootView, id);
      if (downloadDetailBlock == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.empty_point;
      View emptyPoint = ViewBindings.findChildViewById(rootView, id);
      if (emptyPoint == null) {
        break missingId;
      }

      // homeDrawerLayout needs no lookup because it is the root itself. The cast sits
      // mid-sequence, so a root of another type throws ClassCastException here, after the earlier
      // lookups passed but before image and the rest are checked.
      AdvanceDrawerLayout homeDrawerLayout = (AdvanceDrawerLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logTv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // Fails bind if the layout's navigation view has a different id, even though the drawer root
      // was already accepted.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.point_one;
      View pointOne = ViewBindings.findChildViewById(rootView, id);
      if (pointOne == null) {
        break missingId;
      }

      id = R.id.point_two;
      View pointTwo = ViewBindings.findChildViewById(rootView, id);
      if (pointTwo == null) {
        break missingId;
      }

      id = R.id.server_flag_change;
      TextView serverFlagChange = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagChange == null) {
        break missingId;
      }

      id = R.id.server_flag_des;
      TextView serverFlagDes = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagDes == null) {
        break missingId;
      }

      id = R.id.server_flag_extend;
      ImageView serverFlagExtend = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagExtend == null) {
        break missingId;
      }

      id = R.id.server_flag_name;
      TextView serverFlagName = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagName == null) {
        break missingId;
      }

      id = R.id.server_selection_block;
      ConstraintLayout serverSelectionBlock = ViewBindings.findChildViewById(rootView, id);
      if (serverSelectionBlock == null) {
        break missingId;
      }

      id = R.id.subscription_button;
      ConstraintLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_block;
      ConstraintLayout uploadBlock = ViewBindings.findChildViewById(rootView, id);
      if (uploadBlock == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.vpn_connection_time;
      TextView vpnConnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectionTime == null) {
        break missingId;
      }

      id = R.id.vpn_idle_state;
      // This is the last required lookup, so passing it means all views were found and the binding
      // can be built.
      LinearLayout vpnIdleState = ViewBindings.findChildViewById(rootView, id);
      if (vpnIdleState == null) {
        break missingId;
      }

      // rootView and homeDrawerLayout receive the same reference; the cast repeated here cannot
      // fail, because the identical cast above already succeeded.
      return new FragmentMainBinding((AdvanceDrawerLayout) rootView, adsBanner,
          afterConnectionDetailBlock, afterConnectionImage1, afterConnectionText1,
          afterConnectionText2, appName, btnDonation, btnDrawer, byteInTv, byteOutTv, connectBtn,
          connectedCountry, connectionBtnCenter, connectionButtonBlock,
          connectionButtonDetailsBlock, connectionIp, connectionTextBlock, connectionTextDummy,
          disconnectButton, downloadDetailBlock, downloadIcon, downloadText, emptyPoint,
          homeDrawerLayout, image, logTv, navView, pointOne, pointTwo, serverFlagChange,
          serverFlagDes, serverFlagExtend, serverFlagName, serverSelectionBlock, subscriptionButton,
          toolbar, uploadBlock, uploadIcon, uploadText, vpnConnectionTime, vpnIdleState);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the package:id/name form, e.g. ending id/logTv when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
