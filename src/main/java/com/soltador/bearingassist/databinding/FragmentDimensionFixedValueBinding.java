/*
 * Binds the fixed-value dimension layout: three DimensionInputItem fields for depth, inner and
 * outer diameter, an image, a LinearLayout containing the dimensions and two vertical Guidelines
 * under a ConstraintLayout root. inflate loads the layout and passes its root to bind. bind
 * resolves the children by id in declaration order and builds the binding only if every one is
 * found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException.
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
import com.soltador.bearingassist.widget.DimensionInputItem;

public final class FragmentDimensionFixedValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DimensionInputItem dimensionDepth;

  @NonNull
  public final DimensionInputItem dimensionInnerDiameter;

  @NonNull
  public final DimensionInputItem dimensionOuterDiameter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutDimensions;

  /**
   * Guidelines are views in the ConstraintLayout, so they are found and required like every other
   * child.
   */
  @NonNull
  public final Guideline verticalGuideEnd;

  @NonNull
  public final Guideline verticalGuideStart;

  /**
   * Private; only bind calls it, and only after all seven lookups returned non-null.
   */
  private FragmentDimensionFixedValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull DimensionInputItem dimensionDepth,
      @NonNull DimensionInputItem dimensionInnerDiameter,
      @NonNull DimensionInputItem dimensionOuterDiameter, @NonNull ImageView image,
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
  public static FragmentDimensionFixedValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDimensionFixedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root handed to bind; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dimension_fixed_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDimensionFixedValueBinding bind(@NonNull View rootView) {
    // Updated before each lookup; if dimension_depth exists but dimension_inner_diameter does not,
    // the break leaves id as R.id.dimension_inner_diameter, which the message then names.
    int id;
    // Any failed lookup breaks to the throw after this block; success returns from within it.
    missingId: {
      id = R.id.dimension_depth;
      DimensionInputItem dimensionDepth = ViewBindings.findChildViewById(rootView, id);
      if (dimensionDepth == null) {
        break missingId;
      }

      id = R.id.dimension_inner_diameter;
      DimensionInputItem dimensionInnerDiameter = ViewBindings.findChildViewById(rootView, id);
      if (dimensionInnerDiameter == null) {
        break missingId;
      }

      id = R.id.dimension_outer_diameter;
      DimensionInputItem dimensionOuterDiameter = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new FragmentDimensionFixedValueBinding((ConstraintLayout) rootView, dimensionDepth,
          dimensionInnerDiameter, dimensionOuterDiameter, image, layoutDimensions, verticalGuideEnd,
          verticalGuideStart);
    }
    // Converts the missing id to its resource name; an id without a name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
