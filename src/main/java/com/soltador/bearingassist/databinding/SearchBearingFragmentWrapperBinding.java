/*
 * Wraps R.layout.search_bearing_fragment_wrapper, a layout of one FragmentContainerView that is
 * both the root and the frBearings field. bind makes no lookups: it rejects a null view and casts
 * any other.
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

public final class SearchBearingFragmentWrapperBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, set from the view given to bind.
   */
  @NonNull
  public final FragmentContainerView frBearings;

  private SearchBearingFragmentWrapperBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frBearings) {
    this.rootView = rootView;
    this.frBearings = frBearings;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBearingFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBearingFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params without attaching it; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bearing_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBearingFragmentWrapperBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check bind would return a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FragmentContainerView frBearings = (FragmentContainerView) rootView;

    return new SearchBearingFragmentWrapperBinding((FragmentContainerView) rootView, frBearings);
  }
}
