/*
 * Binds the settings layout: an app bar and two SectionItem views, language and units, under a
 * CoordinatorLayout root. inflate passes the inflated root to bind, which finds the three views by
 * id in order and throws naming the first one absent.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;
import com.soltador.bearingassist.widget.SectionItem;

/**
 * Binds R.layout.fragment_settings, whose two items open the unit and language settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to CoordinatorLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * language and units share the SectionItem type, so only their ids tell them apart; swapping the
   * ids in the layout would still bind without error.
   */
  @NonNull
  public final SectionItem language;

  @NonNull
  public final SectionItem units;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull SectionItem language, @NonNull SectionItem units) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.language = language;
    this.units = units;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned, then adds it to parent only when asked;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only after app_bar was found; if both items are missing, the error names language.
      id = R.id.language;
      SectionItem language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.units;
      SectionItem units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded, so no field is ever null.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBar, language, units);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
