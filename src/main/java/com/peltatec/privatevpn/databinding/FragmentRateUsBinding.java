/*
 * Gives typed access to the views of the R.layout.fragment_rate_us layout, whose root is a
 * ScrollView. Either inflate overload parses the layout and hands the tree to bind. bind looks up
 * ten required children by id in alphabetical order of their fields and passes them to the private
 * constructor. If any lookup returns null, bind stops at that point and throws, naming that id, so
 * no partly filled binding is ever returned.
 */
package com.peltatec.privatevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.privatevpn.R;
import com.kikt.view.CustomRatingBar;

public final class FragmentRateUsBinding implements ViewBinding {
  /**
   * A ScrollView root, returned with that type by getRoot() so callers can scroll the content
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogRatingButtonFeedbackSubmit;

  @NonNull
  public final TextView dialogRatingButtonNegative;

  @NonNull
  public final LinearLayout dialogRatingButtons;

  /**
   * Typed EditText, so callers can read and edit the typed text directly; bind fails with
   * ClassCastException if the view under this id is another class.
   */
  @NonNull
  public final EditText dialogRatingFeedback;

  @NonNull
  public final LinearLayout dialogRatingFeedbackButtons;

  @NonNull
  public final TextView dialogRatingFeedbackTitle;

  @NonNull
  public final ImageView dialogRatingIcon;

  /**
   * A CustomRatingBar from the com.kikt.view library rather than the platform RatingBar, so its
   * API comes from that library.
   */
  @NonNull
  public final CustomRatingBar dialogRatingRatingBar;

  @NonNull
  public final TextView dialogRatingTitle;

  @NonNull
  public final RelativeLayout upperBlock;

  /**
   * Parameters are positional, and several TextView and LinearLayout ones share a type. Reordering
   * them without matching the call in bind still compiles but binds fields to the wrong views.
   */
  private FragmentRateUsBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogRatingButtonFeedbackSubmit,
      @NonNull TextView dialogRatingButtonNegative, @NonNull LinearLayout dialogRatingButtons,
      @NonNull EditText dialogRatingFeedback, @NonNull LinearLayout dialogRatingFeedbackButtons,
      @NonNull TextView dialogRatingFeedbackTitle, @NonNull ImageView dialogRatingIcon,
      @NonNull CustomRatingBar dialogRatingRatingBar, @NonNull TextView dialogRatingTitle,
      @NonNull RelativeLayout upperBlock) {
    this.rootView = rootView;
    this.dialogRatingButtonFeedbackSubmit = dialogRatingButtonFeedbackSubmit;
    this.dialogRatingButtonNegative = dialogRatingButtonNegative;
    this.dialogRatingButtons = dialogRatingButtons;
    this.dialogRatingFeedback = dialogRatingFeedback;
    this.dialogRatingFeedbackButtons = dialogRatingFeedbackButtons;
    this.dialogRatingFeedbackTitle = dialogRatingFeedbackTitle;
    this.dialogRatingIcon = dialogRatingIcon;
    this.dialogRatingRatingBar = dialogRatingRatingBar;
    this.dialogRatingTitle = dialogRatingTitle;
    this.upperBlock = upperBlock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; the attach step below throws
    // at addView when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If, for example, both the submit
      // button and upper_block were absent, only R.id.dialog_rating_button_feedback_submit would
      // be named.
      id = R.id.dialog_rating_button_feedback_submit;
      TextView dialogRatingButtonFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_negative;
      TextView dialogRatingButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_rating_buttons;
      LinearLayout dialogRatingButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtons == null) {
        break missingId;
      }

      id = R.id.dialog_rating_feedback;
      EditText dialogRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedback == null) {
        break missingId;
      }

      id = R.id.dialog_rating_feedback_buttons;
      LinearLayout dialogRatingFeedbackButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedbackButtons == null) {
        break missingId;
      }

      id = R.id.dialog_rating_feedback_title;
      TextView dialogRatingFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.dialog_rating_icon;
      ImageView dialogRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingIcon == null) {
        break missingId;
      }

      id = R.id.dialog_rating_rating_bar;
      // The implicit generic cast requires the view under this id to be a CustomRatingBar; a
      // platform RatingBar there would throw ClassCastException here.
      CustomRatingBar dialogRatingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingRatingBar == null) {
        break missingId;
      }

      id = R.id.dialog_rating_title;
      TextView dialogRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingTitle == null) {
        break missingId;
      }

      id = R.id.upper_block;
      RelativeLayout upperBlock = ViewBindings.findChildViewById(rootView, id);
      if (upperBlock == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The ScrollView cast runs last, so a root of
      // another type throws ClassCastException only after every child was found.
      return new FragmentRateUsBinding((ScrollView) rootView, dialogRatingButtonFeedbackSubmit,
          dialogRatingButtonNegative, dialogRatingButtons, dialogRatingFeedback,
          dialogRatingFeedbackButtons, dialogRatingFeedbackTitle, dialogRatingIcon,
          dialogRatingRatingBar, dialogRatingTitle, upperBlock);
    }
    // id still holds the failed lookup, so the message names it in package:id/name form, e.g.
    // ending id/upper_block when only that layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
