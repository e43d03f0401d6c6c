/*
 * Binds the layout R.layout.fragment_validate_email_success to its CoordinatorLayout root and four
 * child views: two text views, the app bar and a MaterialButton. inflate builds the tree and
 * delegates to bind, which finds the children in order and throws a NullPointerException naming
 * the first id that is absent.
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
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentValidateEmailSuccessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountReadyText;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextView loginText;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private FragmentValidateEmailSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountReadyText, @NonNull AppBar appBar, @NonNull MaterialButton loginBtn,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.accountReadyText = accountReadyText;
    this.appBar = appBar;
    this.loginBtn = loginBtn;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_validate_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateEmailSuccessBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Four lookups run in the order account_ready_text, app_bar, login_btn, login_text; if only
    // login_btn is absent, id holds R.id.login_btn at the break and login_text is never looked up.
    missingId: {
      id = R.id.account_ready_text;
      TextView accountReadyText = ViewBindings.findChildViewById(rootView, id);
      if (accountReadyText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, or a ClassCastException is
      // thrown.
      return new FragmentValidateEmailSuccessBinding((CoordinatorLayout) rootView,
          accountReadyText, appBar, loginBtn, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
