/*
 * Gives a fragment typed, non-null references to the eight views of the scan layout: camera
 * preview, scan and error texts, error icon, search layout and its two buttons, and the app bar,
 * all under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves each id in
 * turn, builds the binding once all eight are found, and otherwise throws naming the first missing
 * id.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

/**
 * Binds R.layout.fragment_scan: the camera preview, the scan hint and error, and the search button
 * area.
 */
public final class FragmentScanBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes a ConstraintLayout root a requirement of the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton buttonLearnMore;

  @NonNull
  public final MaterialButton buttonSearch;

  /**
   * Holds only the CameraX PreviewView reference; nothing in this class attaches it to a camera or
   * starts a preview.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textScan;

  /**
   * Private; bind is the one path that calls it, so every field is set once and is non-null.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton buttonLearnMore, @NonNull MaterialButton buttonSearch,
      @NonNull PreviewView cameraPreview, @NonNull ImageView iconError,
      @NonNull LinearLayout layoutSearch, @NonNull TextView textError, @NonNull TextView textScan) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonLearnMore = buttonLearnMore;
    this.buttonSearch = buttonSearch;
    this.cameraPreview = cameraPreview;
    this.iconError = iconError;
    this.layoutSearch = layoutSearch;
    this.textError = textError;
    this.textScan = textScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // the root with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. Adding the root
    // afterwards when attachToParent is true needs a non-null parent; a null parent with true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    // The order of checks decides the message: if both camera_preview and text_scan are absent,
    // only camera_preview is named, because it is reached first.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_learn_more;
      MaterialButton buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      id = R.id.button_search;
      MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_scan;
      TextView textScan = ViewBindings.findChildViewById(rootView, id);
      if (textScan == null) {
        break missingId;
      }

      // Each local is typed, so a view with the right id but an unrelated class fails with
      // ClassCastException at its assignment above, not here.
      return new FragmentScanBinding((ConstraintLayout) rootView, appBar, buttonLearnMore,
          buttonSearch, cameraPreview, iconError, layoutSearch, textError, textScan);
    }
    // getResourceName returns package:type/entry, so the message shows the id's name rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
