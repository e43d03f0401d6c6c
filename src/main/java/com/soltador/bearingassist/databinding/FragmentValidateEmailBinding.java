/*
 * Binds the email-validation layout, R.layout.fragment_validate_email, to seven typed child views
 * plus its CoordinatorLayout root. Both inflate methods build the view tree and pass its root to
 * bind, which resolves the children in a fixed order and throws a NullPointerException naming the
 * first id not found. A successful bind returns an instance whose public final fields can be used
 * without null checks.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentValidateEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView codeNotReceivedText;

  @NonNull
  public final TextInputEditText codeText;

  @NonNull
  public final TextView enterCodeText;

  /**
   * Typed as a plain Button, so any Button subclass under this id is accepted, while verify_btn
   * must be a MaterialButton.
   */
  @NonNull
  public final Button resendBtn;

  @NonNull
  public final MaterialButton verifyBtn;

  private FragmentValidateEmailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull TextInputLayout codeLayout, @NonNull TextView codeNotReceivedText,
      @NonNull TextInputEditText codeText, @NonNull TextView enterCodeText,
      @NonNull Button resendBtn, @NonNull MaterialButton verifyBtn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.codeLayout = codeLayout;
    this.codeNotReceivedText = codeNotReceivedText;
    this.codeText = codeText;
    this.enterCodeText = enterCodeText;
    this.resendBtn = resendBtn;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the root is added on the next line,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_validate_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateEmailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are missing: with code_text and
    // verify_btn both absent, the message names code_text, since the break happens there first.
    missingId: {
      id = R.id.app_bar;
      // The generic lookup result is cast to the local's type on assignment, so a view of an
      // incompatible class under an id throws ClassCastException here instead of being reported as
      // missing.
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.code_layout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_not_received_text;
      TextView codeNotReceivedText = ViewBindings.findChildViewById(rootView, id);
      if (codeNotReceivedText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextInputEditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.enter_code_text;
      TextView enterCodeText = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeText == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      Button resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      MaterialButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Every local here passed its null check, so the instance has no null view fields.
      return new FragmentValidateEmailBinding((CoordinatorLayout) rootView, appBar, codeLayout,
          codeNotReceivedText, codeText, enterCodeText, resendBtn, verifyBtn);
    }
    // Builds the message from the resource name of the value left in id, not from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
