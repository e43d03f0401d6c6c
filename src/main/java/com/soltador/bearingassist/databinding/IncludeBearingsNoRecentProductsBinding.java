/*
 * Binds the layout R.layout.include_bearings_no_recent_products, whose ConstraintLayout root holds
 * a title, a body text and an icon. bind looks up the three children by id and exposes the root
 * twice, once through getRoot and once as layoutNoRecentProducts. The first child id not found is
 * reported by name in a NullPointerException.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

public final class IncludeBearingsNoRecentProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutNoRecentProducts;

  @NonNull
  public final TextView titleTv;

  private IncludeBearingsNoRecentProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout layoutNoRecentProducts, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.layoutNoRecentProducts = layoutNoRecentProducts;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBearingsNoRecentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBearingsNoRecentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from it; attaching, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bearings_no_recent_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBearingsNoRecentProductsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup and no id update here, because the root cannot be missing; a failure after this
      // point still reports title_tv, the next id assigned. A root that is not a ConstraintLayout
      // throws ClassCastException on this cast.
      ConstraintLayout layoutNoRecentProducts = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new IncludeBearingsNoRecentProductsBinding((ConstraintLayout) rootView, body, icon,
          layoutNoRecentProducts, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
