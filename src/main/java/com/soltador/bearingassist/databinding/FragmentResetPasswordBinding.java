/*
 * Gives a fragment typed references to the five views of the reset-password layout: the app bar,
 * the send-code button, the email field with its input layout, and the help text. Both inflate
 * overloads inflate the layout and then hand the root to bind. bind looks up each view by id in a
 * fixed order and throws at the first one it cannot find. Code that already holds a view inflated
 * from this layout can call bind directly.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

/**
 * Binds R.layout.fragment_reset_password, where the user asks for a password reset code.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the given view to CoordinatorLayout,
   * so a root of any other class fails with ClassCastException before the binding exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton buttonSendCode;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextView textResetPasswordHelp;

  /**
   * Private, so a binding is only built by bind, after every view has been found and none is null.
   */
  private FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton buttonSendCode, @NonNull TextInputEditText editEmail,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextView textResetPasswordHelp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonSendCode = buttonSendCode;
    this.editEmail = editEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.textResetPasswordHelp = textResetPasswordHelp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, so
    // whoever adds getRoot() to a container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout root rather than
    // the parent, then adds the root by hand; parent is still passed so the root gets layout
    // params for it. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_send_code;
      MaterialButton buttonSendCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCode == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_reset_password_help;
      TextView textResetPasswordHelp = ViewBindings.findChildViewById(rootView, id);
      if (textResetPasswordHelp == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((CoordinatorLayout) rootView, appBar, buttonSendCode,
          editEmail, inputLayoutEmail, textResetPasswordHelp);
    }
    // Only the first absent view is reported: a layout without button_send_code passes the app_bar
    // check and then leaves the block with id set to R.id.button_send_code, so the message ends in
    // that entry's full resource name, package:id/button_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
