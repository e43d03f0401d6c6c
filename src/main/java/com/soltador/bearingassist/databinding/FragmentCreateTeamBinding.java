/*
 * Binds the create-team layout: an app bar, a team-name text input with its TextInputLayout
 * wrapper, a heading, a body text and a create button under a CoordinatorLayout root. inflate
 * loads the layout and hands its root to bind, which resolves each child by id in a fixed order. A
 * binding is returned only when all lookups succeed; the first missing id ends the search with a
 * NullPointerException naming it.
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

public final class FragmentCreateTeamBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton buttonCreate;

  /**
   * The editable field itself; inputTeamName is the separate wrapper layout, and both are looked
   * up by their own ids.
   */
  @NonNull
  public final TextInputEditText editTextTeamName;

  @NonNull
  public final TextInputLayout inputTeamName;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textHeading;

  /**
   * Private, so the fields can only be filled by bind after its checks.
   */
  private FragmentCreateTeamBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton buttonCreate, @NonNull TextInputEditText editTextTeamName,
      @NonNull TextInputLayout inputTeamName, @NonNull TextView textBody,
      @NonNull TextView textHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonCreate = buttonCreate;
    this.editTextTeamName = editTextTeamName;
    this.inputTeamName = inputTeamName;
    this.textBody = textBody;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, which bind needs; parent
    // only supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTeamBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path knows which id was missing; if only text_heading
    // is absent, all earlier lookups pass and id ends as R.id.text_heading.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, so each check
    // needs no exception code of its own.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_create;
      MaterialButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.edit_text_team_name;
      TextInputEditText editTextTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTeamName == null) {
        break missingId;
      }

      id = R.id.input_team_name;
      TextInputLayout inputTeamName = ViewBindings.findChildViewById(rootView, id);
      if (inputTeamName == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the cast fails with ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentCreateTeamBinding((CoordinatorLayout) rootView, appBar, buttonCreate,
          editTextTeamName, inputTeamName, textBody, textHeading);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
