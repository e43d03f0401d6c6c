/*
 * Binds a layout whose ConstraintLayout root holds a single FrameLayout used as a fragment
 * container. inflate loads the layout and passes its root to bind, which requires that one child.
 * If the lookup fails, the NullPointerException always names fragment_container, since it is the
 * only id checked.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

public final class FragmentEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child the binding exposes; other views in the layout, if any, are reachable only
   * through getRoot.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentEmptyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a tree with another root type fails here with
      // ClassCastException.
      return new FragmentEmptyContainerBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // The id can only be fragment_container at this point, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
