/*
 * Collects typed references to the account creation form's views. These are the app bar, five text
 * fields each split into a TextInputLayout wrapper and its TextInputEditText, the country spinner,
 * two checkboxes, the privacy policy text and the create button. Both inflate overloads hand the
 * new tree to bind, which checks sixteen ids in the order the fields are declared and throws at
 * the first absent one, so a returned binding has no null field. The root is cast to
 * CoordinatorLayout, so the layout's top element must be one.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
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
 * Binds R.layout.fragment_register, the account creation form.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Top of the form layout; getRoot returns it for the caller to show or attach.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Wrapper around companyText; Material's TextInputLayout is where the field's hint and error
   * text are shown, while the text itself lives in companyText.
   */
  @NonNull
  public final TextInputLayout companyLayout;

  @NonNull
  public final TextInputEditText companyText;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final MaterialButton createBtn;

  /**
   * Likewise emailLayout wraps emailText, and each other *Layout field wraps its *Text partner.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText firstNameText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastNameText;

  /**
   * One of two separate CheckBox views; the binding reads no state, so whether either is checked
   * is up to the form's owner.
   */
  @NonNull
  public final CheckBox newsCheckbox;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * Private; the only caller is bind, after all sixteen lookups succeeded, in the same order as
   * these parameters.
   */
  private FragmentRegisterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull TextInputLayout companyLayout, @NonNull TextInputEditText companyText,
      @NonNull Spinner countrySpinner, @NonNull MaterialButton createBtn,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailText,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText firstNameText,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameText,
      @NonNull CheckBox newsCheckbox, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordText, @NonNull CheckBox privacyCheckbox,
      @NonNull TextView privacyPolicyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.companyLayout = companyLayout;
    this.companyText = companyText;
    this.countrySpinner = countrySpinner;
    this.createBtn = createBtn;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.newsCheckbox = newsCheckbox;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyPolicyText = privacyPolicyText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CoordinatorLayout root gets no LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the form's root, not the parent; adding to the
    // parent, which then must be non-null, follows separately.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    // Checks run top to bottom and stop at the first null; if both email_layout and password_text
    // were missing, only email_layout would be reported.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.company_layout;
      TextInputLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextInputEditText companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      // The spinner is only located; its entries and selection are not touched here.
      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.create_btn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.first_name_text;
      TextInputEditText firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name_text;
      TextInputEditText lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.news_checkbox;
      CheckBox newsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsCheckbox == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a CoordinatorLayout; anything else
      // throws ClassCastException even after every child was found.
      return new FragmentRegisterBinding((CoordinatorLayout) rootView, appBar, companyLayout,
          companyText, countrySpinner, createBtn, emailLayout, emailText, firstNameLayout,
          firstNameText, lastNameLayout, lastNameText, newsCheckbox, passwordLayout, passwordText,
          privacyCheckbox, privacyPolicyText);
    }
    // id still holds the failed lookup; for example, R.id.create_btn resolves to a name ending in
    // :id/create_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
