/*
 * Binds the bearing filter dialog layout to typed fields. inflate reads dialog_bearing_filter,
 * attaches the root to a parent if asked, and hands the root to bind. bind looks up twelve child
 * views by id and stores them in the final fields of a new instance. If any lookup fails, bind
 * throws instead of returning a partial binding, so every public field of a returned instance is
 * non-null. The layout's root must be a ConstraintLayout, because bind casts it to that type
 * before calling the private constructor.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.scene.bearing.filter.DimensionFilterViewPager;
import com.soltador.bearingassist.widget.AppBar;

/**
 * The constructor is private, so instances come only from bind. Each field refers to a view inside
 * the tree returned by getRoot.
 */
public final class DialogBearingFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout bottomAppBar;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final TabLayout dimensionTabLayout;

  /**
   * DimensionFilterViewPager is a project class. A view that carries this id but is not an
   * instance of it fails with ClassCastException where bind assigns it.
   */
  @NonNull
  public final DimensionFilterViewPager dimensionViewPager;

  @NonNull
  public final View dividerDimensions;

  @NonNull
  public final View dividerTabLayout;

  @NonNull
  public final ProgressBar progressBarButton;

  @NonNull
  public final RadioGroup radioGroupBearingTypes;

  @NonNull
  public final TextView titleBearingType;

  @NonNull
  public final TextView titleDimensions;

  /**
   * Receives views that bind has already checked for null, so the constructor does no checking of
   * its own.
   */
  private DialogBearingFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ConstraintLayout bottomAppBar, @NonNull MaterialButton buttonApply,
      @NonNull MaterialButton buttonClear, @NonNull TabLayout dimensionTabLayout,
      @NonNull DimensionFilterViewPager dimensionViewPager, @NonNull View dividerDimensions,
      @NonNull View dividerTabLayout, @NonNull ProgressBar progressBarButton,
      @NonNull RadioGroup radioGroupBearingTypes, @NonNull TextView titleBearingType,
      @NonNull TextView titleDimensions) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomAppBar = bottomAppBar;
    this.buttonApply = buttonApply;
    this.buttonClear = buttonClear;
    this.dimensionTabLayout = dimensionTabLayout;
    this.dimensionViewPager = dimensionViewPager;
    this.dividerDimensions = dividerDimensions;
    this.dividerTabLayout = dividerTabLayout;
    this.progressBarButton = progressBarButton;
    this.radioGroupBearingTypes = radioGroupBearingTypes;
    this.titleBearingType = titleBearingType;
    this.titleDimensions = titleDimensions;
  }

  /**
   * Returns the constructor's root with the narrower ConstraintLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equal to the three-argument overload with a null parent and attachToParent false, so the root
   * is created detached and has no layout params taken from a parent.
   */
  @NonNull
  public static DialogBearingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBearingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build layout params for the root, but false
    // is always passed so that attaching happens in the branch below. The same root then reaches
    // bind either way.
    View root = inflater.inflate(R.layout.dialog_bearing_filter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBearingFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before the lookup. A break therefore leaves id naming
    // the first view, in this order, that was not found, and control skips the constructor call
    // and goes to the throw below.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views under rootView. A null result means no view with this
      // id exists there, and it triggers the break.
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      ConstraintLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.button_apply;
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_clear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.dimension_tabLayout;
      TabLayout dimensionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimensionTabLayout == null) {
        break missingId;
      }

      id = R.id.dimension_viewPager;
      DimensionFilterViewPager dimensionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dimensionViewPager == null) {
        break missingId;
      }

      id = R.id.divider_dimensions;
      View dividerDimensions = ViewBindings.findChildViewById(rootView, id);
      if (dividerDimensions == null) {
        break missingId;
      }

      id = R.id.divider_tabLayout;
      View dividerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerTabLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_button;
      ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
        break missingId;
      }

      id = R.id.radio_group_bearing_types;
      RadioGroup radioGroupBearingTypes = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBearingTypes == null) {
        break missingId;
      }

      id = R.id.title_bearing_type;
      TextView titleBearingType = ViewBindings.findChildViewById(rootView, id);
      if (titleBearingType == null) {
        break missingId;
      }

      id = R.id.title_dimensions;
      TextView titleDimensions = ViewBindings.findChildViewById(rootView, id);
      if (titleDimensions == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new DialogBearingFilterBinding((ConstraintLayout) rootView, appBar, bottomAppBar,
          buttonApply, buttonClear, dimensionTabLayout, dimensionViewPager, dividerDimensions,
          dividerTabLayout, progressBarButton, radioGroupBearingTypes, titleBearingType,
          titleDimensions);
    }
    // Example: if button_clear is absent, the first three lookups pass and id is left as
    // R.id.button_clear. The message then ends with that id's full resource name, of the form
    // package:id/button_clear.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also escapes both inflate overloads, because each of them returns bind(root).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
