/*
 * Binds the units layout: an app bar, a radio group and two radio buttons under a
 * CoordinatorLayout root. inflate passes the root to bind, which resolves all four views by id in
 * a fixed order, throws naming the first one absent, and otherwise returns a binding whose fields
 * are never null.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

/**
 * Binds R.layout.fragment_units, the choice between metric and imperial units.
 */
public final class FragmentUnitsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, so the layout root must
   * be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * imperialBtn and metricBtn are found from the root, not from radioGroup, so bind succeeds
   * whether or not the layout nests them inside the group.
   */
  @NonNull
  public final RadioButton imperialBtn;

  @NonNull
  public final RadioButton metricBtn;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private; only bind constructs a binding, after all four lookups succeed.
   */
  private FragmentUnitsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull RadioButton imperialBtn, @NonNull RadioButton metricBtn,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imperialBtn = imperialBtn;
    this.metricBtn = metricBtn;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied until the caller adds
    // it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attaching afterwards with
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitsBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imperialBtn;
      RadioButton imperialBtn = ViewBindings.findChildViewById(rootView, id);
      if (imperialBtn == null) {
        break missingId;
      }

      id = R.id.metricBtn;
      RadioButton metricBtn = ViewBindings.findChildViewById(rootView, id);
      if (metricBtn == null) {
        break missingId;
      }

      // Checked last: a layout lacking both metricBtn and radioGroup reports metricBtn.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FragmentUnitsBinding((CoordinatorLayout) rootView, appBar, imperialBtn, metricBtn,
          radioGroup);
    }
    // The message carries the resource name in package:id/entry form, such as one ending in
    // id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
