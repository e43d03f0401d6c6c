/*
 * Binds the layout R.layout.onboarding_card_usage: a ConstraintLayout root with a title, a
 * description, and an image inside a FrameLayout. inflate creates the tree and passes it to bind,
 * which resolves the four children by id in order and throws a NullPointerException naming the
 * first one not found.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

public final class OnboardingCardUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImg;

  /**
   * Held separately from cardImg; bind finds each one by its own id from the root, so neither
   * depends on the other's lookup.
   */
  @NonNull
  public final FrameLayout cardImgLayout;

  @NonNull
  public final TextView cardTitle;

  private OnboardingCardUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardDescription, @NonNull ImageView cardImg,
      @NonNull FrameLayout cardImgLayout, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardImg = cardImg;
    this.cardImgLayout = cardImgLayout;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCardUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCardUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; attachToParent true adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.onboarding_card_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingCardUsageBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // With card_img and card_title both absent, the break at card_img leaves id as R.id.card_img,
    // so only that name reaches the message.
    missingId: {
      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_img;
      ImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.card_img_layout;
      FrameLayout cardImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardImgLayout == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new OnboardingCardUsageBinding((ConstraintLayout) rootView, cardDescription, cardImg,
          cardImgLayout, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
