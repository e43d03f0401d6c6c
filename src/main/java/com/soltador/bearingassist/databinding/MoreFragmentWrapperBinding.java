/*
 * Wraps R.layout.more_fragment_wrapper, whose single view is a FragmentContainerView that serves
 * as both the root and the frMore field. bind makes no child lookups, so its only failures are a
 * null root or a root of another type.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.soltador.bearingassist.R;

public final class MoreFragmentWrapperBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView frMore;

  private MoreFragmentWrapperBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frMore) {
    this.rootView = rootView;
    // Both fields hold the same view, the one passed to bind.
    this.frMore = frMore;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentWrapperBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw; without this check bind would return a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView frMore = (FragmentContainerView) rootView;

    return new MoreFragmentWrapperBinding((FragmentContainerView) rootView, frMore);
  }
}
