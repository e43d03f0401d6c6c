/*
 * Binds the dimension item layout: a title text and a value text under a LinearLayout root.
 * inflate hands the root to bind, which looks up both by id and throws naming the first one
 * absent.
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

/**
 * Binds R.layout.view_dimension_item, the content of the DimensionItem widget.
 */
public final class ViewDimensionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so the layout root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView value;

  private ViewDimensionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDimensionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are applied only when the caller adds it with
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDimensionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and returns the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_dimension_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDimensionItemBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      // title_tv is checked before value, so a layout missing both reports title_tv; each search
      // is limited to this root's children.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so neither titleTv nor value is ever null.
      return new ViewDimensionItemBinding((LinearLayout) rootView, titleTv, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
