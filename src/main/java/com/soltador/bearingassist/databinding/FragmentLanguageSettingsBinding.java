/*
 * Binds the fragment_language_settings layout: an app bar, two dividers, four descriptive text
 * views, a FontAwesome icon, a language section container and fourteen per-language text views,
 * textCzech through textTurkish. The inflate overloads create the view tree and hand its root to
 * bind. bind looks up all twenty-three views by id under that root, one after another, and throws,
 * naming the first id that is missing. Only when every lookup succeeds does it construct the
 * binding, whose root stays reachable through getRoot.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.util.FontAwesome;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentLanguageSettingsBinding implements ViewBinding {
  /**
   * Private so the tree root is reached only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Typed as plain View, so the lookup accepts any widget class carrying this id.
   */
  @NonNull
  public final View dividerLanguageSettings;

  @NonNull
  public final View dividerLanguageSettingsBottom;

  @NonNull
  public final TextView languageConclusionText;

  @NonNull
  public final TextView languageIntroText;

  /**
   * Declared as the app's FontAwesome view type, and the view found under this id must be
   * assignable to it.
   */
  @NonNull
  public final FontAwesome languageSettingsIcon;

  @NonNull
  public final TextView languageSettingsText;

  @NonNull
  public final TextView languageTitleText;

  /**
   * Typed as LinearLayout; this is the concrete class the view under this id must have or extend.
   */
  @NonNull
  public final LinearLayout layoutLanguageSection;

  /**
   * Each language has its own TextView field rather than a collection entry, so callers reach a
   * language only by its field name.
   */
  @NonNull
  public final TextView textCzech;

  @NonNull
  public final TextView textDutch;

  @NonNull
  public final TextView textEnglish;

  @NonNull
  public final TextView textFinnish;

  @NonNull
  public final TextView textFrench;

  @NonNull
  public final TextView textGerman;

  @NonNull
  public final TextView textItalian;

  @NonNull
  public final TextView textPolish;

  @NonNull
  public final TextView textPortuguese;

  @NonNull
  public final TextView textRussian;

  @NonNull
  public final TextView textSimplifiedChinese;

  @NonNull
  public final TextView textSpanish;

  @NonNull
  public final TextView textSwedish;

  @NonNull
  public final TextView textTurkish;

  /**
   * Twenty-four arguments share a handful of types, mostly TextView; the call in bind must pass
   * them in this exact order, since a swapped pair of TextViews would compile and bind the wrong
   * views.
   */
  private FragmentLanguageSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar appBar, @NonNull View dividerLanguageSettings,
      @NonNull View dividerLanguageSettingsBottom, @NonNull TextView languageConclusionText,
      @NonNull TextView languageIntroText, @NonNull FontAwesome languageSettingsIcon,
      @NonNull TextView languageSettingsText, @NonNull TextView languageTitleText,
      @NonNull LinearLayout layoutLanguageSection, @NonNull TextView textCzech,
      @NonNull TextView textDutch, @NonNull TextView textEnglish, @NonNull TextView textFinnish,
      @NonNull TextView textFrench, @NonNull TextView textGerman, @NonNull TextView textItalian,
      @NonNull TextView textPolish, @NonNull TextView textPortuguese, @NonNull TextView textRussian,
      @NonNull TextView textSimplifiedChinese, @NonNull TextView textSpanish,
      @NonNull TextView textSwedish, @NonNull TextView textTurkish) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dividerLanguageSettings = dividerLanguageSettings;
    this.dividerLanguageSettingsBottom = dividerLanguageSettingsBottom;
    this.languageConclusionText = languageConclusionText;
    this.languageIntroText = languageIntroText;
    this.languageSettingsIcon = languageSettingsIcon;
    this.languageSettingsText = languageSettingsText;
    this.languageTitleText = languageTitleText;
    this.layoutLanguageSection = layoutLanguageSection;
    this.textCzech = textCzech;
    this.textDutch = textDutch;
    this.textEnglish = textEnglish;
    this.textFinnish = textFinnish;
    this.textFrench = textFrench;
    this.textGerman = textGerman;
    this.textItalian = textItalian;
    this.textPolish = textPolish;
    this.textPortuguese = textPortuguese;
    this.textRussian = textRussian;
    this.textSimplifiedChinese = textSimplifiedChinese;
    this.textSpanish = textSpanish;
    this.textSwedish = textSwedish;
    this.textTurkish = textTurkish;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root that bind expects, while parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_language_settings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Every lookup below records its id before searching, so the failure path reports the first
    // missing view and skips all that follow it.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The two dividers are separate ids; finding one does not imply the other exists, so each is
      // checked.
      id = R.id.divider_language_settings;
      View dividerLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (dividerLanguageSettings == null) {
        break missingId;
      }

      id = R.id.divider_language_settings_bottom;
      View dividerLanguageSettingsBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerLanguageSettingsBottom == null) {
        break missingId;
      }

      id = R.id.language_conclusion_text;
      TextView languageConclusionText = ViewBindings.findChildViewById(rootView, id);
      if (languageConclusionText == null) {
        break missingId;
      }

      id = R.id.language_intro_text;
      TextView languageIntroText = ViewBindings.findChildViewById(rootView, id);
      if (languageIntroText == null) {
        break missingId;
      }

      // The generic lookup casts to FontAwesome without checking the type, so a view of another
      // class under this id fails with ClassCastException here rather than reaching the
      // missing-view message.
      id = R.id.language_settings_icon;
      FontAwesome languageSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsIcon == null) {
        break missingId;
      }

      id = R.id.language_settings_text;
      TextView languageSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsText == null) {
        break missingId;
      }

      id = R.id.language_title_text;
      TextView languageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleText == null) {
        break missingId;
      }

      id = R.id.layout_language_section;
      LinearLayout layoutLanguageSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageSection == null) {
        break missingId;
      }

      // From here the fourteen language views are checked in alphabetical order by field name,
      // Czech first and Turkish last.
      id = R.id.text_czech;
      TextView textCzech = ViewBindings.findChildViewById(rootView, id);
      if (textCzech == null) {
        break missingId;
      }

      id = R.id.text_dutch;
      TextView textDutch = ViewBindings.findChildViewById(rootView, id);
      if (textDutch == null) {
        break missingId;
      }

      id = R.id.text_english;
      TextView textEnglish = ViewBindings.findChildViewById(rootView, id);
      if (textEnglish == null) {
        break missingId;
      }

      id = R.id.text_finnish;
      TextView textFinnish = ViewBindings.findChildViewById(rootView, id);
      if (textFinnish == null) {
        break missingId;
      }

      id = R.id.text_french;
      TextView textFrench = ViewBindings.findChildViewById(rootView, id);
      if (textFrench == null) {
        break missingId;
      }

      id = R.id.text_german;
      TextView textGerman = ViewBindings.findChildViewById(rootView, id);
      if (textGerman == null) {
        break missingId;
      }

      id = R.id.text_italian;
      TextView textItalian = ViewBindings.findChildViewById(rootView, id);
      if (textItalian == null) {
        break missingId;
      }

      id = R.id.text_polish;
      TextView textPolish = ViewBindings.findChildViewById(rootView, id);
      if (textPolish == null) {
        break missingId;
      }

      id = R.id.text_portuguese;
      TextView textPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (textPortuguese == null) {
        break missingId;
      }

      id = R.id.text_russian;
      TextView textRussian = ViewBindings.findChildViewById(rootView, id);
      if (textRussian == null) {
        break missingId;
      }

      // Example: if the layout lacked text_simplified_chinese, id would hold that value when the
      // block is left, and text_spanish, text_swedish and text_turkish would never be searched.
      id = R.id.text_simplified_chinese;
      TextView textSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (textSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.text_spanish;
      TextView textSpanish = ViewBindings.findChildViewById(rootView, id);
      if (textSpanish == null) {
        break missingId;
      }

      id = R.id.text_swedish;
      TextView textSwedish = ViewBindings.findChildViewById(rootView, id);
      if (textSwedish == null) {
        break missingId;
      }

      // Last lookup; once text_turkish is found, the block runs on to construct the binding.
      id = R.id.text_turkish;
      TextView textTurkish = ViewBindings.findChildViewById(rootView, id);
      if (textTurkish == null) {
        break missingId;
      }

      // The root cast expects a CoordinatorLayout at the top of the layout, and the arguments
      // follow the constructor's order one to one.
      return new FragmentLanguageSettingsBinding((CoordinatorLayout) rootView, appBar,
          dividerLanguageSettings, dividerLanguageSettingsBottom, languageConclusionText,
          languageIntroText, languageSettingsIcon, languageSettingsText, languageTitleText,
          layoutLanguageSection, textCzech, textDutch, textEnglish, textFinnish, textFrench,
          textGerman, textItalian, textPolish, textPortuguese, textRussian, textSimplifiedChinese,
          textSpanish, textSwedish, textTurkish);
    }
    // Converts the recorded numeric id into its resource name for the exception message; this line
    // is reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
