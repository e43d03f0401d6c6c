/*
 * Binds the interval dimension layout, whose views use the same ids and field names as the
 * fixed-value binding, except that the three dimension fields are DimensionIntervalInputItem.
 * inflate loads the layout and gives its root to bind. bind finds each child by id in a fixed
 * order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.DimensionIntervalInputItem;

public final class FragmentDimensionIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same id as in the fixed-value layout, so a root from that layout would be found here but typed
   * as DimensionIntervalInputItem, giving ClassCastException at the lookup if the view classes
   * differ.
   */
  @NonNull
  public final DimensionIntervalInputItem dimensionDepth;

  @NonNull
  public final DimensionIntervalInputItem dimensionInnerDiameter;

  @NonNull
  public final DimensionIntervalInputItem dimensionOuterDiameter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutDimensions;

  @NonNull
  public final Guideline verticalGuideEnd;

  @NonNull
  public final Guideline verticalGuideStart;

  /**
   * Private so that instances come only from bind after its checks.
   */
  private FragmentDimensionIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull DimensionIntervalInputItem dimensionDepth,
      @NonNull DimensionIntervalInputItem dimensionInnerDiameter,
      @NonNull DimensionIntervalInputItem dimensionOuterDiameter, @NonNull ImageView image,
      @NonNull LinearLayout layoutDimensions, @NonNull Guideline verticalGuideEnd,
      @NonNull Guideline verticalGuideStart) {
    this.rootView = rootView;
    this.dimensionDepth = dimensionDepth;
    this.dimensionInnerDiameter = dimensionInnerDiameter;
    this.dimensionOuterDiameter = dimensionOuterDiameter;
    this.image = image;
    this.layoutDimensions = layoutDimensions;
    this.verticalGuideEnd = verticalGuideEnd;
    this.verticalGuideStart = verticalGuideStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDimensionIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDimensionIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the layout root rather than parent;
    // parent is used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dimension_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDimensionIntervalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, it holds the first missing one; with
    // only verticalGuideStart absent, all six earlier lookups pass and id ends there.
    int id;
    // Each failed check breaks out of this block to the throw; full success returns from inside,
    // so the throw runs only on failure.
    missingId: {
      id = R.id.dimension_depth;
      DimensionIntervalInputItem dimensionDepth = ViewBindings.findChildViewById(rootView, id);
      if (dimensionDepth == null) {
        break missingId;
      }

      id = R.id.dimension_inner_diameter;
      DimensionIntervalInputItem dimensionInnerDiameter = ViewBindings.findChildViewById(rootView, id);
      if (dimensionInnerDiameter == null) {
        break missingId;
      }

      id = R.id.dimension_outer_diameter;
      DimensionIntervalInputItem dimensionOuterDiameter = ViewBindings.findChildViewById(rootView, id);
      if (dimensionOuterDiameter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_dimensions;
      LinearLayout layoutDimensions = ViewBindings.findChildViewById(rootView, id);
      if (layoutDimensions == null) {
        break missingId;
      }

      id = R.id.verticalGuideEnd;
      Guideline verticalGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideEnd == null) {
        break missingId;
      }

      id = R.id.verticalGuideStart;
      Guideline verticalGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideStart == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentDimensionIntervalBinding((ConstraintLayout) rootView, dimensionDepth,
          dimensionInnerDiameter, dimensionOuterDiameter, image, layoutDimensions, verticalGuideEnd,
          verticalGuideStart);
    }
    // getResourceName yields the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
