/*
 * Binds the title and subtitle text views of a profile team row to typed fields. Inflation and
 * binding share one path through bind, which checks subtitle and then title_tv and throws naming
 * the first missing id. The binding is created only when both exist, with the root cast to
 * LinearLayout.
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
 * Binds R.layout.cell_profile_team, one team row of the profile; the root takes the clicks.
 */
public final class CellProfileTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the sole caller.
   */
  private CellProfileTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this row's root; with true it would return the
    // parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.cell_profile_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileTeamBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CellProfileTeamBinding((LinearLayout) rootView, subtitle, titleTv);
    }
    // For example, a layout lacking title_tv reports a name ending in :id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
