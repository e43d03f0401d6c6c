/*
 * Binds the splash layout: one image and one text view under a ConstraintLayout root. inflate
 * hands the root to bind, which finds both by id and throws naming the first one it cannot find.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

/**
 * Binds R.layout.fragment_splash, the logo and welcome text shown while the app starts.
 */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sfkLogoImage;

  @NonNull
  public final TextView welcomeText;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sfkLogoImage,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.sfkLogoImage = sfkLogoImage;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved; the caller supplies layout
    // params when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    // Checks sfk_logo_image before welcome_text, so a layout missing both reports sfk_logo_image.
    missingId: {
      id = R.id.sfk_logo_image;
      ImageView sfkLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (sfkLogoImage == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, sfkLogoImage, welcomeText);
    }
    // Turns the integer id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
