/*
 * Binds the update-password screen's layout, R.layout.fragment_update_password, to typed
 * references for nine child views and its root. The inflate methods build the view tree and pass
 * its root to bind, which looks up the children by id in a fixed order. The lookups stop at the
 * first id that finds nothing, and that id is reported by resource name in a NullPointerException.
 * An instance holds only these final references, so bind alone can also wrap any view already
 * inflated from this layout.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, returned by getRoot; bind casts it to
   * CoordinatorLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton buttonResendCode;

  @NonNull
  public final MaterialButton buttonUpdateAndLogIn;

  @NonNull
  public final TextInputEditText editCode;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final AppCompatTextView labelDidNotReceiveCode;

  @NonNull
  public final TextView textNewPasswordHelp;

  /**
   * Only stores the references; every instance comes from bind, which has already checked that
   * none of them is null.
   */
  private FragmentUpdatePasswordBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton buttonResendCode, @NonNull MaterialButton buttonUpdateAndLogIn,
      @NonNull TextInputEditText editCode, @NonNull TextInputEditText editPassword,
      @NonNull TextInputLayout inputLayoutCode, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull AppCompatTextView labelDidNotReceiveCode, @NonNull TextView textNewPasswordHelp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonResendCode = buttonResendCode;
    this.buttonUpdateAndLogIn = buttonUpdateAndLogIn;
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.inputLayoutCode = inputLayoutCode;
    this.inputLayoutPassword = inputLayoutPassword;
    this.labelDidNotReceiveCode = labelDidNotReceiveCode;
    this.textNewPasswordHelp = textNewPasswordHelp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is always left
    // to the next step, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if app_bar and both buttons are found but edit_code is not, id is R.id.edit_code
    // when the break leaves this block, and the remaining five lookups never run.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_resend_code;
      MaterialButton buttonResendCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendCode == null) {
        break missingId;
      }

      id = R.id.button_update_and_log_in;
      MaterialButton buttonUpdateAndLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateAndLogIn == null) {
        break missingId;
      }

      id = R.id.edit_code;
      TextInputEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.label_did_not_receive_code;
      AppCompatTextView labelDidNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (labelDidNotReceiveCode == null) {
        break missingId;
      }

      id = R.id.text_new_password_help;
      TextView textNewPasswordHelp = ViewBindings.findChildViewById(rootView, id);
      if (textNewPasswordHelp == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every argument passed to the
      // constructor is non-null.
      return new FragmentUpdatePasswordBinding((CoordinatorLayout) rootView, appBar,
          buttonResendCode, buttonUpdateAndLogIn, editCode, editPassword, inputLayoutCode,
          inputLayoutPassword, labelDidNotReceiveCode, textNewPasswordHelp);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the id as it appears in resources rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
