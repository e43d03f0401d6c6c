/*
 * Binds the fragment_bearing_details layout: twenty-three child views under a ConstraintLayout
 * root. They include five DimensionItem widgets, three MaterialButtons, and a nested
 * ConstraintLayout and LinearLayout that are looked up like any other child. inflate creates the
 * tree and passes its root to bind. bind resolves each id in alphabetical order and either returns
 * a binding with every field set or throws with the name of the first id that failed. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;
import com.soltador.bearingassist.widget.DimensionItem;

/**
 * Constructed only inside bind, so any instance a caller holds has all twenty-three fields set.
 */
public final class FragmentBearingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abstractImage;

  @NonNull
  public final AppBar appBar;

  /**
   * DimensionItem is a project widget. bind requires the view with this id to be an instance of
   * it.
   */
  @NonNull
  public final DimensionItem boreDiameterText;

  @NonNull
  public final MaterialButton buttonBuy;

  @NonNull
  public final MaterialButton buttonRemanufacture;

  @NonNull
  public final ImageView calculationArrow;

  /**
   * Typed as plain View, so any kind of view carrying calculation_clickable_view satisfies the
   * lookup.
   */
  @NonNull
  public final View calculationClickableView;

  @NonNull
  public final TextView calculationText;

  @NonNull
  public final TextView calculationTitle;

  @NonNull
  public final TextView descriptionContentText;

  /**
   * Looked up as a child even though it is itself a container. The lookups search the whole
   * subtree under the root, so views nested inside it are found as well.
   */
  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * Must be a LinearLayout. A different container type with this id fails where bind assigns it.
   */
  @NonNull
  public final LinearLayout dimensionsDetail;

  @NonNull
  public final ImageView dimensionsImage;

  @NonNull
  public final TextView dimensionsTitle;

  @NonNull
  public final TextView explorerText;

  /**
   * A DimensionItem like the weight, width and both diameter fields, not a TextView.
   */
  @NonNull
  public final DimensionItem limitingSpeedText;

  @NonNull
  public final DimensionItem outerDiameterText;

  @NonNull
  public final MaterialButton startMountingBtn;

  @NonNull
  public final TextView textDesignation;

  @NonNull
  public final DimensionItem weightText;

  @NonNull
  public final DimensionItem widthText;

  /**
   * The parameter order must match the argument list at the end of bind. Many parameters share a
   * type, including eight TextViews, so swapping two would still compile and would attach views to
   * the wrong fields.
   */
  private FragmentBearingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abstractImage, @NonNull AppBar appBar,
      @NonNull DimensionItem boreDiameterText, @NonNull MaterialButton buttonBuy,
      @NonNull MaterialButton buttonRemanufacture, @NonNull ImageView calculationArrow,
      @NonNull View calculationClickableView, @NonNull TextView calculationText,
      @NonNull TextView calculationTitle, @NonNull TextView descriptionContentText,
      @NonNull ConstraintLayout descriptionLayout, @NonNull TextView descriptionText,
      @NonNull TextView descriptionTitle, @NonNull LinearLayout dimensionsDetail,
      @NonNull ImageView dimensionsImage, @NonNull TextView dimensionsTitle,
      @NonNull TextView explorerText, @NonNull DimensionItem limitingSpeedText,
      @NonNull DimensionItem outerDiameterText, @NonNull MaterialButton startMountingBtn,
      @NonNull TextView textDesignation, @NonNull DimensionItem weightText,
      @NonNull DimensionItem widthText) {
    this.rootView = rootView;
    this.abstractImage = abstractImage;
    this.appBar = appBar;
    this.boreDiameterText = boreDiameterText;
    this.buttonBuy = buttonBuy;
    this.buttonRemanufacture = buttonRemanufacture;
    this.calculationArrow = calculationArrow;
    this.calculationClickableView = calculationClickableView;
    this.calculationText = calculationText;
    this.calculationTitle = calculationTitle;
    this.descriptionContentText = descriptionContentText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.dimensionsDetail = dimensionsDetail;
    this.dimensionsImage = dimensionsImage;
    this.dimensionsTitle = dimensionsTitle;
    this.explorerText = explorerText;
    this.limitingSpeedText = limitingSpeedText;
    this.outerDiameterText = outerDiameterText;
    this.startMountingBtn = startMountingBtn;
    this.textDesignation = textDesignation;
    this.weightText = weightText;
    this.widthText = widthText;
  }

  /**
   * Returns the constructor's root typed as ConstraintLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree detached, the same as calling the other overload with null and false.
   */
  @NonNull
  public static FragmentBearingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBearingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_bearing_details, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBearingDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the view that failed and
    // skips the constructor call.
    missingId: {
      id = R.id.abstract_image;
      ImageView abstractImage = ViewBindings.findChildViewById(rootView, id);
      if (abstractImage == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bore_diameter_text;
      DimensionItem boreDiameterText = ViewBindings.findChildViewById(rootView, id);
      if (boreDiameterText == null) {
        break missingId;
      }

      id = R.id.button_buy;
      MaterialButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_remanufacture;
      MaterialButton buttonRemanufacture = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemanufacture == null) {
        break missingId;
      }

      id = R.id.calculation_arrow;
      ImageView calculationArrow = ViewBindings.findChildViewById(rootView, id);
      if (calculationArrow == null) {
        break missingId;
      }

      id = R.id.calculation_clickable_view;
      // A lookup that finds nothing returns null and breaks. A view found with the wrong type is
      // not null, so it fails with ClassCastException at the assignment instead of reaching the
      // throw below.
      View calculationClickableView = ViewBindings.findChildViewById(rootView, id);
      if (calculationClickableView == null) {
        break missingId;
      }

      id = R.id.calculation_text;
      TextView calculationText = ViewBindings.findChildViewById(rootView, id);
      if (calculationText == null) {
        break missingId;
      }

      id = R.id.calculation_title;
      TextView calculationTitle = ViewBindings.findChildViewById(rootView, id);
      if (calculationTitle == null) {
        break missingId;
      }

      id = R.id.description_content_text;
      TextView descriptionContentText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContentText == null) {
        break missingId;
      }

      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.dimensions_detail;
      LinearLayout dimensionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsDetail == null) {
        break missingId;
      }

      id = R.id.dimensions_image;
      ImageView dimensionsImage = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsImage == null) {
        break missingId;
      }

      id = R.id.dimensions_title;
      TextView dimensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTitle == null) {
        break missingId;
      }

      id = R.id.explorer_text;
      TextView explorerText = ViewBindings.findChildViewById(rootView, id);
      if (explorerText == null) {
        break missingId;
      }

      id = R.id.limiting_speed_text;
      DimensionItem limitingSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (limitingSpeedText == null) {
        break missingId;
      }

      id = R.id.outer_diameter_text;
      DimensionItem outerDiameterText = ViewBindings.findChildViewById(rootView, id);
      if (outerDiameterText == null) {
        break missingId;
      }

      id = R.id.start_mounting_btn;
      MaterialButton startMountingBtn = ViewBindings.findChildViewById(rootView, id);
      if (startMountingBtn == null) {
        break missingId;
      }

      id = R.id.text_designation;
      TextView textDesignation = ViewBindings.findChildViewById(rootView, id);
      if (textDesignation == null) {
        break missingId;
      }

      id = R.id.weight_text;
      DimensionItem weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.width_text;
      DimensionItem widthText = ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      // Runs only after all twenty-three checks pass. The cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentBearingDetailsBinding((ConstraintLayout) rootView, abstractImage, appBar,
          boreDiameterText, buttonBuy, buttonRemanufacture, calculationArrow,
          calculationClickableView, calculationText, calculationTitle, descriptionContentText,
          descriptionLayout, descriptionText, descriptionTitle, dimensionsDetail, dimensionsImage,
          dimensionsTitle, explorerText, limitingSpeedText, outerDiameterText, startMountingBtn,
          textDesignation, weightText, widthText);
    }
    // Worked case: if only weight_text is absent, the first twenty-one lookups succeed and id
    // holds R.id.weight_text. The message is then the fixed prefix followed by a resource name
    // ending in id/weight_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads propagate this exception, because each returns bind(root).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
