/*
 * Binds the app bar layout: title text, back, edit and share icons, and a ButtonSecondary action
 * button, under a LinearLayout root. Both inflate overloads end in bind, which looks up the five
 * views by id in order. If one is absent, bind throws naming the first such id; otherwise it
 * returns a binding whose fields are all set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.ButtonSecondary;

/**
 * Binds R.layout.view_app_bar, the content of the AppBar widget: title, back, share and edit icons
 * and the action button.
 */
public final class ViewAppBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as ButtonSecondary, so the button_action view must be that class or a subclass; any
   * other class fails with ClassCastException in bind, at the assignment from findChildViewById.
   */
  @NonNull
  public final ButtonSecondary buttonAction;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, so instances exist only with all five views found.
   */
  private ViewAppBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ButtonSecondary buttonAction, @NonNull ImageView editIcon,
      @NonNull ImageView shareIcon, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buttonAction = buttonAction;
    this.editIcon = editIcon;
    this.shareIcon = shareIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved; whoever adds getRoot()
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppBarBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    // The ids are checked in the order back_icon, button_action, edit_icon, share_icon, title_tv,
    // so with several absent only the earliest is named.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.button_action;
      ButtonSecondary buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after every check above passed, so none of the arguments is null.
      return new ViewAppBarBinding((LinearLayout) rootView, backIcon, buttonAction, editIcon,
          shareIcon, titleTv);
    }
    // getResourceName gives package:id/entry, so a missing title_tv is reported by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
