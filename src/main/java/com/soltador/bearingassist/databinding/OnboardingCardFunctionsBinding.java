/*
 * Binds the layout R.layout.onboarding_card_functions: a NestedScrollView root holding a logo, a
 * report title and three parallel card groups for create, invite and store, each with an image, a
 * subtitle and a text view. inflate builds the tree and hands its root to bind, which runs eleven
 * lookups in a fixed order. bind stops at the first id with no view and throws a
 * NullPointerException that names it. A successful bind stores all eleven views with the root in
 * final fields.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

public final class OnboardingCardFunctionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to NestedScrollView, so the layout root must be
   * of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three card images and the logo are typed as ImageView, and the seven text fields as
   * AppCompatTextView; a view of an incompatible class under one of these ids throws
   * ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final ImageView cardImgCreate;

  @NonNull
  public final ImageView cardImgInvite;

  @NonNull
  public final ImageView cardImgStore;

  @NonNull
  public final AppCompatTextView cardReportTitle;

  @NonNull
  public final AppCompatTextView cardSubtitleCreate;

  @NonNull
  public final AppCompatTextView cardSubtitleInvite;

  @NonNull
  public final AppCompatTextView cardSubtitleStore;

  @NonNull
  public final AppCompatTextView cardTextCreate;

  @NonNull
  public final AppCompatTextView cardTextInvite;

  @NonNull
  public final AppCompatTextView cardTextStore;

  @NonNull
  public final ImageView logo;

  /**
   * Private and called only by bind, after every argument has been found.
   */
  private OnboardingCardFunctionsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cardImgCreate, @NonNull ImageView cardImgInvite,
      @NonNull ImageView cardImgStore, @NonNull AppCompatTextView cardReportTitle,
      @NonNull AppCompatTextView cardSubtitleCreate, @NonNull AppCompatTextView cardSubtitleInvite,
      @NonNull AppCompatTextView cardSubtitleStore, @NonNull AppCompatTextView cardTextCreate,
      @NonNull AppCompatTextView cardTextInvite, @NonNull AppCompatTextView cardTextStore,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.cardImgCreate = cardImgCreate;
    this.cardImgInvite = cardImgInvite;
    this.cardImgStore = cardImgStore;
    this.cardReportTitle = cardReportTitle;
    this.cardSubtitleCreate = cardSubtitleCreate;
    this.cardSubtitleInvite = cardSubtitleInvite;
    this.cardSubtitleStore = cardSubtitleStore;
    this.cardTextCreate = cardTextCreate;
    this.cardTextInvite = cardTextInvite;
    this.cardTextStore = cardTextStore;
    this.logo = logo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCardFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCardFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.onboarding_card_functions, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingCardFunctionsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run through the images, the report title, the subtitles and the texts, then the
    // logo; if only logo is absent, ten views are found first and the message names logo.
    missingId: {
      id = R.id.card_img_create;
      ImageView cardImgCreate = ViewBindings.findChildViewById(rootView, id);
      if (cardImgCreate == null) {
        break missingId;
      }

      id = R.id.card_img_invite;
      ImageView cardImgInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardImgInvite == null) {
        break missingId;
      }

      id = R.id.card_img_store;
      ImageView cardImgStore = ViewBindings.findChildViewById(rootView, id);
      if (cardImgStore == null) {
        break missingId;
      }

      id = R.id.card_report_title;
      AppCompatTextView cardReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardReportTitle == null) {
        break missingId;
      }

      id = R.id.card_subtitle_create;
      AppCompatTextView cardSubtitleCreate = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitleCreate == null) {
        break missingId;
      }

      id = R.id.card_subtitle_invite;
      AppCompatTextView cardSubtitleInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitleInvite == null) {
        break missingId;
      }

      id = R.id.card_subtitle_store;
      AppCompatTextView cardSubtitleStore = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitleStore == null) {
        break missingId;
      }

      id = R.id.card_text_create;
      AppCompatTextView cardTextCreate = ViewBindings.findChildViewById(rootView, id);
      if (cardTextCreate == null) {
        break missingId;
      }

      id = R.id.card_text_invite;
      AppCompatTextView cardTextInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardTextInvite == null) {
        break missingId;
      }

      id = R.id.card_text_store;
      AppCompatTextView cardTextStore = ViewBindings.findChildViewById(rootView, id);
      if (cardTextStore == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out of the block.
      return new OnboardingCardFunctionsBinding((NestedScrollView) rootView, cardImgCreate,
          cardImgInvite, cardImgStore, cardReportTitle, cardSubtitleCreate, cardSubtitleInvite,
          cardSubtitleStore, cardTextCreate, cardTextInvite, cardTextStore, logo);
    }
    // id still holds the last value assigned before the break, which is the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
