/*
 * Gives typed access to the views of the R.layout.fragment_faq layout: a RelativeLayout root
 * holding an included toolbar and a RecyclerView. Either inflate overload parses the layout and
 * passes the new tree to bind. bind finds each required child by id, wraps the toolbar in its own
 * ToolbarBinding and stores the references in final fields. A binding exists only when every
 * lookup succeeded; otherwise bind throws, naming the first id it could not find.
 */
package com.peltatec.privatevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.privatevpn.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding faqToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding faqToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.faqToolbar = faqToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes can be resolved against
    // it. Attaching is done separately below, so calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.faq_toolbar;
      View faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding, so the toolbar's own children are
      // reached through faqToolbar rather than through this class. Anything that nested bind
      // throws propagates out of this method.
      ToolbarBinding binding_faqToolbar = ToolbarBinding.bind(faqToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // raises ClassCastException rather than the missing-view error.
      return new FragmentFaqBinding((RelativeLayout) rootView, binding_faqToolbar, recyclerView);
    }
    // If faq_toolbar is found but the list is not, id still holds R.id.recyclerView, and the
    // message ends with the package:id/recyclerView name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
