/*
 * Gives the instructions-steps screen typed references to the views of the
 * fragment_instructions_steps layout, so callers do not repeat id lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the app bar, the bearing id text
 * and the recycler view beneath that root, and stops with the resource name of the first one that
 * is absent. The resulting object exposes the root through getRoot.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentInstructionsStepsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the ViewBinding root comes back as the concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final TextView bearingIdText;

  @NonNull
  public final RecyclerView recyclerViewInstructionsSteps;

  private FragmentInstructionsStepsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar appBar, @NonNull TextView bearingIdText,
      @NonNull RecyclerView recyclerViewInstructionsSteps) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bearingIdText = bearingIdText;
    this.recyclerViewInstructionsSteps = recyclerViewInstructionsSteps;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // parent still shapes its layout params; attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_instructions_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsStepsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw below; only the path where all three
    // views are found returns.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bearing_id_text;
      TextView bearingIdText = ViewBindings.findChildViewById(rootView, id);
      if (bearingIdText == null) {
        break missingId;
      }

      id = R.id.recycler_view_instructions_steps;
      RecyclerView recyclerViewInstructionsSteps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInstructionsSteps == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a CoordinatorLayout, and any other root
      // type fails here with ClassCastException.
      return new FragmentInstructionsStepsBinding((CoordinatorLayout) rootView, appBar,
          bearingIdText, recyclerViewInstructionsSteps);
    }
    // Example: if app_bar is found but bearing_id_text is not, id still holds R.id.bearing_id_text
    // here, so the message names that view and the recycler view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
