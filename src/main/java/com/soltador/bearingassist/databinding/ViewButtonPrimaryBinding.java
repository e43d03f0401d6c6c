/*
 * Wraps the primary-button layout: one MaterialButton with id button inside a FrameLayout root,
 * found by bind after inflate, with an exception if the layout lacks it.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soltador.bearingassist.R;

/**
 * Binds R.layout.view_button_primary, the content of the ButtonPrimary widget.
 */
public final class ViewButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view held; all other children of the root are reached through getRoot.
   */
  @NonNull
  public final MaterialButton button;

  private ViewButtonPrimaryBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes wait for the layout params the caller gives when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the FrameLayout itself; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_button_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonPrimaryBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      // R.id.button is an app-wide id that other layouts can reuse; the lookup searches only this
      // root's children, so a button elsewhere cannot be picked up.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other class throws
      // ClassCastException.
      return new ViewButtonPrimaryBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
