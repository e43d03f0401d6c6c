/*
 * Binds the dimension input item layout: a title text and a KeyboardEditText under a LinearLayout
 * root. inflate hands the root to bind, which finds both by id, editText first, and throws naming
 * the first one absent.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.KeyboardEditText;

/**
 * Binds R.layout.view_dimension_input_item, the content of the DimensionInputItem widget.
 */
public final class ViewDimensionInputItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed KeyboardEditText, so a plain EditText under this id fails with ClassCastException in
   * bind, at its assignment.
   */
  @NonNull
  public final KeyboardEditText editText;

  @NonNull
  public final TextView titleTv;

  private ViewDimensionInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardEditText editText, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.editText = editText;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDimensionInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved; the caller provides
    // params when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDimensionInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachment is never done by the inflater; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_dimension_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDimensionInputItemBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.editText;
      KeyboardEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // title_tv is also used in other layouts; only this root's children are searched, so the
      // match is this item's own title.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field can be null.
      return new ViewDimensionInputItemBinding((LinearLayout) rootView, editText, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
