/*
 * Inflates the fragment_privacy_policy layout with a CoordinatorLayout root and finds its AppBar
 * and a RecyclerView by id. Both inflate overloads go through bind, which returns a binding only
 * when both views exist and otherwise throws with the name of the missing id.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Only located here; no adapter or layout manager is set, so the list stays empty until the
   * caller provides them.
   */
  @NonNull
  public final RecyclerView contentRecyclerview;

  private FragmentPrivacyPolicyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull RecyclerView contentRecyclerview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentRecyclerview = contentRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_recyclerview;
      RecyclerView contentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerview == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a CoordinatorLayout throws
      // ClassCastException at this cast.
      return new FragmentPrivacyPolicyBinding((CoordinatorLayout) rootView, appBar,
          contentRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
