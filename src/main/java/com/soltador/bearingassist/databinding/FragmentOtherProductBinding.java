/*
 * Inflates the fragment_other_product layout under a ConstraintLayout root and finds an AppBar,
 * two EditText fields and a RadioGroup by id. Both inflate overloads funnel into bind, which
 * checks each id in order and either returns a complete binding or throws naming the first missing
 * view. No input handling happens here; the fields only expose the views.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentOtherProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Only the EditText views are held; reading or validating what the user typed is left to the
   * caller.
   */
  @NonNull
  public final EditText editDesignation;

  @NonNull
  public final EditText editManufacturer;

  /**
   * The RadioGroup is exposed as a whole; its individual radio buttons are not bound and must be
   * reached through it, for example via its checked id.
   */
  @NonNull
  public final RadioGroup radioGroupProductType;

  private FragmentOtherProductBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull EditText editDesignation, @NonNull EditText editManufacturer,
      @NonNull RadioGroup radioGroupProductType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editDesignation = editDesignation;
    this.editManufacturer = editManufacturer;
    this.radioGroupProductType = radioGroupProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching through addView lets parent still supply
    // layout params, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_other_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // app_bar is checked first, so if both it and edit_designation are missing the exception
      // names app_bar.
      id = R.id.edit_designation;
      EditText editDesignation = ViewBindings.findChildViewById(rootView, id);
      if (editDesignation == null) {
        break missingId;
      }

      id = R.id.edit_manufacturer;
      EditText editManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (editManufacturer == null) {
        break missingId;
      }

      id = R.id.radio_group_product_type;
      RadioGroup radioGroupProductType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupProductType == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the unchecked cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOtherProductBinding((ConstraintLayout) rootView, appBar, editDesignation,
          editManufacturer, radioGroupProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
