/*
 * Binds the interval input layout: a title, a max and a min EditText, and an interval symbol text,
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the four views by
 * id in a fixed order. It throws naming the first id it cannot find, and otherwise returns a
 * binding with every field set.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

/**
 * Binds R.layout.view_dimension_interval_input_item, the content of the DimensionIntervalInputItem
 * widget.
 */
public final class ViewDimensionIntervalInputItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes a LinearLayout root a requirement.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The max and min fields are distinct views and are bound by their ids alone; nothing here
   * checks that one holds a lower value than the other.
   */
  @NonNull
  public final EditText editTextMax;

  @NonNull
  public final EditText editTextMin;

  @NonNull
  public final TextView intervalSymbol;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind constructs it only once all four views are found.
   */
  private ViewDimensionIntervalInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextMax, @NonNull EditText editTextMin,
      @NonNull TextView intervalSymbol, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.editTextMax = editTextMax;
    this.editTextMin = editTextMin;
    this.intervalSymbol = intervalSymbol;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDimensionIntervalInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes for the caller to supply when it adds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDimensionIntervalInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_dimension_interval_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDimensionIntervalInputItemBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      // editText_max is checked before editText_min, so a layout missing both reports
      // editText_max.
      id = R.id.editText_max;
      EditText editTextMax = ViewBindings.findChildViewById(rootView, id);
      if (editTextMax == null) {
        break missingId;
      }

      id = R.id.editText_min;
      EditText editTextMin = ViewBindings.findChildViewById(rootView, id);
      if (editTextMin == null) {
        break missingId;
      }

      id = R.id.interval_symbol;
      TextView intervalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (intervalSymbol == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Argument order matches the constructor: max before min. Swapping the two would compile and
      // silently exchange the fields.
      return new ViewDimensionIntervalInputItemBinding((LinearLayout) rootView, editTextMax,
          editTextMin, intervalSymbol, titleTv);
    }
    // Gives the id as package:id/entry, so the message names which of the four views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
