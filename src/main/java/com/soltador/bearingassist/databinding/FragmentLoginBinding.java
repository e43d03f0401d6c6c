/*
 * Binds the login layout, whose root is a ConstraintLayout: an app bar, a forgot-password Button,
 * a login MaterialButton, and an email and a password field, each with its TextInputLayout
 * wrapper. inflate creates the tree and passes its root to bind. bind finds the seven views by id
 * in order and either returns the binding or throws, naming the first missing id.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Unlike the coordinator-rooted bindings, getRoot here returns a ConstraintLayout, matching the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Declared as plain Button while buttonLogin is a MaterialButton; each field's type is what its
   * lookup must be assignable to.
   */
  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final MaterialButton buttonLogin;

  /**
   * The edit text and its surrounding TextInputLayout are separate fields bound to separate ids,
   * so both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull Button buttonForgotPassword, @NonNull MaterialButton buttonLogin,
      @NonNull TextInputEditText editTextEmail, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutPassword) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching is handled next and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks to the throw with id still naming that view, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // The resource id is editText_email while the field is editTextEmail; field names follow the
      // ids with each underscore dropped and the next letter capitalised.
      id = R.id.editText_email;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentLoginBinding((ConstraintLayout) rootView, appBar, buttonForgotPassword,
          buttonLogin, editTextEmail, editTextPassword, layoutEmail, layoutPassword);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message; for
    // example, a missing layout_password is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
