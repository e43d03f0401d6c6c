/*
 * Inflates the fragment_more layout and collects 37 of its descendant views, found by id, into
 * public final fields next to the CoordinatorLayout root. Both inflate overloads end in bind,
 * which looks up each id in a fixed order and either returns a fully populated binding or throws,
 * so a constructed instance never holds a null view. The binding only locates views: it sets no
 * listeners, text, adapters or visibility, leaving all behaviour to the code that holds the
 * instance. Callers reach the top-level view through getRoot.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;
import com.soltador.bearingassist.widget.SectionItem;
import com.soltador.bearingassist.widget.SectionTitle;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; bind casts the inflated root to this type, so a
   * layout whose root is anything else fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is assigned once, from bind's lookup for the matching R.id, and because
   * bind returns only after every lookup succeeds, none is null once the object exists.
   */
  @NonNull
  public final TextView actionErrorTeams;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final SectionItem buttonContactUs;

  @NonNull
  public final MaterialButton buttonCreateAccount;

  @NonNull
  public final MaterialButton buttonCreateTeam;

  @NonNull
  public final SectionItem buttonDetectFakeSkfProducts;

  @NonNull
  public final MaterialButton buttonLogIn;

  @NonNull
  public final MaterialButton buttonLogOut;

  @NonNull
  public final MaterialButton buttonManageTeams;

  @NonNull
  public final SectionItem buttonPrivacyPolicy;

  @NonNull
  public final SectionItem buttonTermsAndConditions;

  /**
   * The dividers are typed as plain View, so whatever view class the layout places under these ids
   * passes the lookup.
   */
  @NonNull
  public final View dividerDynamicContent;

  @NonNull
  public final View dividerGeneral;

  @NonNull
  public final View dividerLogOut;

  @NonNull
  public final View dividerProfileInfo;

  @NonNull
  public final View dividerSupport;

  @NonNull
  public final View dividerVersionCode;

  @NonNull
  public final AppCompatImageView imageProfile;

  /**
   * The container layouts are only located here; which of them is shown or hidden is decided
   * entirely by the code using the binding.
   */
  @NonNull
  public final LinearLayout layoutLoggedOut;

  @NonNull
  public final ConstraintLayout layoutProfileInfo;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSectionGeneral;

  @NonNull
  public final LinearLayout layoutSectionTeams;

  @NonNull
  public final LinearLayout layoutStaticSections;

  @NonNull
  public final LinearLayout layoutTeamsError;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Only the RecyclerView itself is found; no adapter or layout manager is attached here, so it
   * displays nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewTeams;

  @NonNull
  public final SectionItem settings;

  @NonNull
  public final TextView textProfileUserEmail;

  @NonNull
  public final TextView textProfileUserName;

  @NonNull
  public final TextView textVersionCode;

  @NonNull
  public final TextView titleErrorTeams;

  @NonNull
  public final SectionTitle titleSectionDefaultTeam;

  @NonNull
  public final SectionTitle titleSectionGeneral;

  @NonNull
  public final SectionTitle titleSectionLegal;

  @NonNull
  public final SectionTitle titleSectionSupport;

  /**
   * Private, so instances come only from bind; the parameters are positional and several share a
   * type, such as the six View dividers, six MaterialButtons and five TextViews, so swapping two
   * of them in the call at the end of bind would still compile yet bind the wrong views.
   */
  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionErrorTeams, @NonNull AppBar appBar,
      @NonNull MaterialButton btnDeleteAccount, @NonNull SectionItem buttonContactUs,
      @NonNull MaterialButton buttonCreateAccount, @NonNull MaterialButton buttonCreateTeam,
      @NonNull SectionItem buttonDetectFakeSkfProducts, @NonNull MaterialButton buttonLogIn,
      @NonNull MaterialButton buttonLogOut, @NonNull MaterialButton buttonManageTeams,
      @NonNull SectionItem buttonPrivacyPolicy, @NonNull SectionItem buttonTermsAndConditions,
      @NonNull View dividerDynamicContent, @NonNull View dividerGeneral,
      @NonNull View dividerLogOut, @NonNull View dividerProfileInfo, @NonNull View dividerSupport,
      @NonNull View dividerVersionCode, @NonNull AppCompatImageView imageProfile,
      @NonNull LinearLayout layoutLoggedOut, @NonNull ConstraintLayout layoutProfileInfo,
      @NonNull FrameLayout layoutProgress, @NonNull LinearLayout layoutSectionGeneral,
      @NonNull LinearLayout layoutSectionTeams, @NonNull LinearLayout layoutStaticSections,
      @NonNull LinearLayout layoutTeamsError, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recyclerViewTeams, @NonNull SectionItem settings,
      @NonNull TextView textProfileUserEmail, @NonNull TextView textProfileUserName,
      @NonNull TextView textVersionCode, @NonNull TextView titleErrorTeams,
      @NonNull SectionTitle titleSectionDefaultTeam, @NonNull SectionTitle titleSectionGeneral,
      @NonNull SectionTitle titleSectionLegal, @NonNull SectionTitle titleSectionSupport) {
    this.rootView = rootView;
    this.actionErrorTeams = actionErrorTeams;
    this.appBar = appBar;
    this.btnDeleteAccount = btnDeleteAccount;
    this.buttonContactUs = buttonContactUs;
    this.buttonCreateAccount = buttonCreateAccount;
    this.buttonCreateTeam = buttonCreateTeam;
    this.buttonDetectFakeSkfProducts = buttonDetectFakeSkfProducts;
    this.buttonLogIn = buttonLogIn;
    this.buttonLogOut = buttonLogOut;
    this.buttonManageTeams = buttonManageTeams;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonTermsAndConditions = buttonTermsAndConditions;
    this.dividerDynamicContent = dividerDynamicContent;
    this.dividerGeneral = dividerGeneral;
    this.dividerLogOut = dividerLogOut;
    this.dividerProfileInfo = dividerProfileInfo;
    this.dividerSupport = dividerSupport;
    this.dividerVersionCode = dividerVersionCode;
    this.imageProfile = imageProfile;
    this.layoutLoggedOut = layoutLoggedOut;
    this.layoutProfileInfo = layoutProfileInfo;
    this.layoutProgress = layoutProgress;
    this.layoutSectionGeneral = layoutSectionGeneral;
    this.layoutSectionTeams = layoutSectionTeams;
    this.layoutStaticSections = layoutStaticSections;
    this.layoutTeamsError = layoutTeamsError;
    this.progressCircular = progressCircular;
    this.recyclerViewTeams = recyclerViewTeams;
    this.settings = settings;
    this.textProfileUserEmail = textProfileUserEmail;
    this.textProfileUserName = textProfileUserName;
    this.textVersionCode = textVersionCode;
    this.titleErrorTeams = titleErrorTeams;
    this.titleSectionDefaultTeam = titleSectionDefaultTeam;
    this.titleSectionGeneral = titleSectionGeneral;
    this.titleSectionLegal = titleSectionLegal;
    this.titleSectionSupport = titleSectionSupport;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before the lookups, so if bind throws, a root already added to parent
    // stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A labeled block instead of nested ifs: each failed check breaks out with id still holding
    // the id just tried, and the only way past the block without returning is such a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest; with app_bar and settings both absent but action_error_teams present, the
      // message names app_bar.
      id = R.id.action_error_teams;
      TextView actionErrorTeams = ViewBindings.findChildViewById(rootView, id);
      if (actionErrorTeams == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.button_contact_us;
      SectionItem buttonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactUs == null) {
        break missingId;
      }

      id = R.id.button_create_account;
      MaterialButton buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.button_create_team;
      MaterialButton buttonCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateTeam == null) {
        break missingId;
      }

      id = R.id.button_detect_fake_skf_products;
      SectionItem buttonDetectFakeSkfProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetectFakeSkfProducts == null) {
        break missingId;
      }

      id = R.id.button_log_in;
      MaterialButton buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_log_out;
      MaterialButton buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.button_manage_teams;
      MaterialButton buttonManageTeams = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageTeams == null) {
        break missingId;
      }

      id = R.id.button_privacy_policy;
      SectionItem buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.button_terms_and_conditions;
      SectionItem buttonTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.divider_dynamic_content;
      View dividerDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerDynamicContent == null) {
        break missingId;
      }

      id = R.id.divider_general;
      View dividerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (dividerGeneral == null) {
        break missingId;
      }

      id = R.id.divider_log_out;
      View dividerLogOut = ViewBindings.findChildViewById(rootView, id);
      if (dividerLogOut == null) {
        break missingId;
      }

      id = R.id.divider_profile_info;
      View dividerProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerProfileInfo == null) {
        break missingId;
      }

      id = R.id.divider_support;
      View dividerSupport = ViewBindings.findChildViewById(rootView, id);
      if (dividerSupport == null) {
        break missingId;
      }

      id = R.id.divider_version_code;
      View dividerVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerVersionCode == null) {
        break missingId;
      }

      id = R.id.image_profile;
      AppCompatImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_logged_out;
      LinearLayout layoutLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoggedOut == null) {
        break missingId;
      }

      id = R.id.layout_profile_info;
      ConstraintLayout layoutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfo == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_section_general;
      LinearLayout layoutSectionGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionGeneral == null) {
        break missingId;
      }

      id = R.id.layout_section_teams;
      LinearLayout layoutSectionTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTeams == null) {
        break missingId;
      }

      id = R.id.layout_static_sections;
      LinearLayout layoutStaticSections = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaticSections == null) {
        break missingId;
      }

      id = R.id.layout_teams_error;
      LinearLayout layoutTeamsError = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamsError == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler_view_teams;
      RecyclerView recyclerViewTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeams == null) {
        break missingId;
      }

      id = R.id.settings;
      SectionItem settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.text_profile_user_email;
      TextView textProfileUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textProfileUserEmail == null) {
        break missingId;
      }

      id = R.id.text_profile_user_name;
      TextView textProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileUserName == null) {
        break missingId;
      }

      id = R.id.text_version_code;
      TextView textVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (textVersionCode == null) {
        break missingId;
      }

      id = R.id.title_error_teams;
      TextView titleErrorTeams = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorTeams == null) {
        break missingId;
      }

      id = R.id.title_section_default_team;
      SectionTitle titleSectionDefaultTeam = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionDefaultTeam == null) {
        break missingId;
      }

      id = R.id.title_section_general;
      SectionTitle titleSectionGeneral = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionGeneral == null) {
        break missingId;
      }

      id = R.id.title_section_legal;
      SectionTitle titleSectionLegal = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionLegal == null) {
        break missingId;
      }

      id = R.id.title_section_support;
      SectionTitle titleSectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionSupport == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null; the root's type is not checked
      // beforehand, so a differently rooted layout throws ClassCastException here rather than the
      // missing-view error.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, actionErrorTeams, appBar,
          btnDeleteAccount, buttonContactUs, buttonCreateAccount, buttonCreateTeam,
          buttonDetectFakeSkfProducts, buttonLogIn, buttonLogOut, buttonManageTeams,
          buttonPrivacyPolicy, buttonTermsAndConditions, dividerDynamicContent, dividerGeneral,
          dividerLogOut, dividerProfileInfo, dividerSupport, dividerVersionCode, imageProfile,
          layoutLoggedOut, layoutProfileInfo, layoutProgress, layoutSectionGeneral,
          layoutSectionTeams, layoutStaticSections, layoutTeamsError, progressCircular,
          recyclerViewTeams, settings, textProfileUserEmail, textProfileUserName, textVersionCode,
          titleErrorTeams, titleSectionDefaultTeam, titleSectionGeneral, titleSectionLegal,
          titleSectionSupport);
    }
    // getResourceName turns the numeric id into a package:type/name string, so a missing
    // text_version_code yields a message ending in id/text_version_code.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate or bind need no try block and a
    // layout lacking any required id fails on its first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
