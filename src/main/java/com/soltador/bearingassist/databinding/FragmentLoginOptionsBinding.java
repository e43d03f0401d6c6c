/*
 * Binds the login options layout, a ConstraintLayout root with no app bar: create-account, login
 * and without-account buttons, two divider views, two LinearLayout sections, a FontAwesome icon
 * with its text, a prompt text, and terms text inside a ScrollView. The inflate overloads produce
 * the view tree and pass its root to bind. bind resolves all twelve views by id in a fixed order
 * and throws on the first one it cannot find. Otherwise it builds the binding, whose root is
 * returned from getRoot.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.util.FontAwesome;

public final class FragmentLoginOptionsBinding implements ViewBinding {
  /**
   * Returned as ConstraintLayout from getRoot; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createAccountBtn;

  /**
   * Both dividers are typed as plain View, so any widget class under their ids passes the lookup.
   */
  @NonNull
  public final View dividerLanguageSettingsEnd;

  @NonNull
  public final View dividerLanguageSettingsStart;

  @NonNull
  public final LinearLayout layoutLanguageSection;

  @NonNull
  public final LinearLayout layoutStaticSections;

  /**
   * Plain Button here, whereas createAccountBtn and withoutAccountBtn are MaterialButton; a layout
   * change of class must keep each view assignable to its field type.
   */
  @NonNull
  public final Button loginBtn;

  @NonNull
  public final FontAwesome loginLanguageSettingsIcon;

  @NonNull
  public final TextView loginLanguageSettingsText;

  @NonNull
  public final TextView selectContinueText;

  /**
   * The ScrollView and the termsText inside it in the layout are bound separately, so both ids
   * must be present.
   */
  @NonNull
  public final ScrollView termsScrollView;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final MaterialButton withoutAccountBtn;

  /**
   * The constructor order must match the call in bind: several arguments share a type, such as the
   * two MaterialButtons and the two dividers, so a swap would compile and bind the wrong views.
   */
  private FragmentLoginOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createAccountBtn, @NonNull View dividerLanguageSettingsEnd,
      @NonNull View dividerLanguageSettingsStart, @NonNull LinearLayout layoutLanguageSection,
      @NonNull LinearLayout layoutStaticSections, @NonNull Button loginBtn,
      @NonNull FontAwesome loginLanguageSettingsIcon, @NonNull TextView loginLanguageSettingsText,
      @NonNull TextView selectContinueText, @NonNull ScrollView termsScrollView,
      @NonNull TextView termsText, @NonNull MaterialButton withoutAccountBtn) {
    this.rootView = rootView;
    this.createAccountBtn = createAccountBtn;
    this.dividerLanguageSettingsEnd = dividerLanguageSettingsEnd;
    this.dividerLanguageSettingsStart = dividerLanguageSettingsStart;
    this.layoutLanguageSection = layoutLanguageSection;
    this.layoutStaticSections = layoutStaticSections;
    this.loginBtn = loginBtn;
    this.loginLanguageSettingsIcon = loginLanguageSettingsIcon;
    this.loginLanguageSettingsText = loginLanguageSettingsText;
    this.selectContinueText = selectContinueText;
    this.termsScrollView = termsScrollView;
    this.termsText = termsText;
    this.withoutAccountBtn = withoutAccountBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, which bind needs; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_login_options, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOptionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup leaves id set to that view's id and breaks here to the throw; the views
    // after it are not searched.
    missingId: {
      // This layout has no app bar, so the first id checked is the create-account button.
      id = R.id.create_account_btn;
      MaterialButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.divider_language_settings_end;
      View dividerLanguageSettingsEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerLanguageSettingsEnd == null) {
        break missingId;
      }

      id = R.id.divider_language_settings_start;
      View dividerLanguageSettingsStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerLanguageSettingsStart == null) {
        break missingId;
      }

      id = R.id.layout_language_section;
      LinearLayout layoutLanguageSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageSection == null) {
        break missingId;
      }

      id = R.id.layout_static_sections;
      LinearLayout layoutStaticSections = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaticSections == null) {
        break missingId;
      }

      // Example: if every view before login_btn is found but it is not, the message names
      // login_btn, and the icon, texts, scroll view and last button are never looked up.
      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_language_settings_icon;
      FontAwesome loginLanguageSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguageSettingsIcon == null) {
        break missingId;
      }

      id = R.id.login_language_settings_text;
      TextView loginLanguageSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguageSettingsText == null) {
        break missingId;
      }

      id = R.id.select_continue_text;
      TextView selectContinueText = ViewBindings.findChildViewById(rootView, id);
      if (selectContinueText == null) {
        break missingId;
      }

      // The cast inside findChildViewById is unchecked, so a non-ScrollView under this id fails
      // with ClassCastException instead of the missing-view message.
      id = R.id.terms_scroll_view;
      ScrollView termsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (termsScrollView == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.without_account_btn;
      MaterialButton withoutAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (withoutAccountBtn == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentLoginOptionsBinding((ConstraintLayout) rootView, createAccountBtn,
          dividerLanguageSettingsEnd, dividerLanguageSettingsStart, layoutLanguageSection,
          layoutStaticSections, loginBtn, loginLanguageSettingsIcon, loginLanguageSettingsText,
          selectContinueText, termsScrollView, termsText, withoutAccountBtn);
    }
    // The failure path resolves the id of the first missing view to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
