/*
 * Binds the fragment_invite_team_collaborators layout to typed fields: an app bar, three buttons,
 * a collaborators container and two text views. Both inflate overloads lead into bind. bind
 * resolves each view by id beneath the root in a fixed order and throws, naming the first id it
 * cannot find. Every field is final and set once in the private constructor, so an instance comes
 * only from inflate or bind and never holds a null view.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentInviteTeamCollaboratorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton buttonAddCollaborator;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final MaterialButton buttonSkip;

  /**
   * findChildViewById returns whatever view carries this id, so a view of another class fails the
   * assignment in bind with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final LinearLayoutCompat layoutCollaborators;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textHeading;

  private FragmentInviteTeamCollaboratorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar appBar, @NonNull MaterialButton buttonAddCollaborator,
      @NonNull MaterialButton buttonSend, @NonNull MaterialButton buttonSkip,
      @NonNull LinearLayoutCompat layoutCollaborators, @NonNull TextView textBody,
      @NonNull TextView textHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonAddCollaborator = buttonAddCollaborator;
    this.buttonSend = buttonSend;
    this.buttonSkip = buttonSkip;
    this.layoutCollaborators = layoutCollaborators;
    this.textBody = textBody;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteTeamCollaboratorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves placing getRoot() in a
    // hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteTeamCollaboratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than the parent, which
    // is what bind must receive; parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.fragment_invite_team_collaborators, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteTeamCollaboratorsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order of the constructor arguments, and the first null ends the block, so
    // the views after it are not searched.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_add_collaborator;
      MaterialButton buttonAddCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCollaborator == null) {
        break missingId;
      }

      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.layout_collaborators;
      LinearLayoutCompat layoutCollaborators = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollaborators == null) {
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

      // Reached only when all seven lookups succeed; the argument order has to match the
      // constructor, because several arguments share the MaterialButton and TextView types and a
      // swap would still compile.
      return new FragmentInviteTeamCollaboratorsBinding((CoordinatorLayout) rootView, appBar,
          buttonAddCollaborator, buttonSend, buttonSkip, layoutCollaborators, textBody, textHeading);
    }
    // getResourceName turns the numeric id into its qualified resource name, so a missing
    // button_send is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
