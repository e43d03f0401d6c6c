/*
 * Gives the footer row's three text views as fields after bind has checked that the layout
 * contains them all. inflate creates the row detached from any parent, optionally adds it, and
 * then runs the same bind path, so inflating and binding an existing view fail the same way when a
 * view id is missing. bind casts the root to LinearLayout, so the layout's top element must be
 * one.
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
 * Binds R.layout.bearing_cell_search_footer, the last row of the bearing search results.
 */
public final class BearingCellSearchFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final TextView stepsText;

  @NonNull
  public final TextView tooManyBearingsText;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private BearingCellSearchFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView learnMoreText, @NonNull TextView stepsText,
      @NonNull TextView tooManyBearingsText) {
    this.rootView = rootView;
    this.learnMoreText = learnMoreText;
    this.stepsText = stepsText;
    this.tooManyBearingsText = tooManyBearingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BearingCellSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ width and height attributes are ignored until
    // some parent applies its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearingCellSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bearing_cell_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearingCellSearchFooterBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    // Lookups run in field order; if both steps_text and too_many_bearings_text are missing, only
    // steps_text is named in the exception.
    missingId: {
      id = R.id.learn_more_text;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.steps_text;
      TextView stepsText = ViewBindings.findChildViewById(rootView, id);
      if (stepsText == null) {
        break missingId;
      }

      id = R.id.too_many_bearings_text;
      TextView tooManyBearingsText = ViewBindings.findChildViewById(rootView, id);
      if (tooManyBearingsText == null) {
        break missingId;
      }

      return new BearingCellSearchFooterBinding((LinearLayout) rootView, learnMoreText, stepsText,
          tooManyBearingsText);
    }
    // getResourceName yields package:id/entry for the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
