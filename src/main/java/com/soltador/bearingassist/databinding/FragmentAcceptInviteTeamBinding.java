/*
 * Binds the fragment_accept_invite_team layout into five typed child views plus its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks the children up by id in a
 * fixed order and either returns a fully populated binding or throws with the name of the first id
 * it could not find. No returned instance ever holds a null field.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

/**
 * Built only through bind. The views it holds belong to the tree returned by getRoot.
 */
public final class FragmentAcceptInviteTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton buttonGetStarted;

  @NonNull
  public final RecyclerView recyclerviewTeams;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textTop;

  private FragmentAcceptInviteTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull MaterialButton buttonGetStarted,
      @NonNull RecyclerView recyclerviewTeams, @NonNull TextView textBottom,
      @NonNull TextView textTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonGetStarted = buttonGetStarted;
    this.recyclerviewTeams = recyclerviewTeams;
    this.textBottom = textBottom;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptInviteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptInviteTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root's layout params can be built. Attaching is done
    // separately below, so bind always receives the same root.
    View root = inflater.inflate(R.layout.fragment_accept_invite_team, parent, false);
    // Calling with attachToParent true and a null parent fails here, at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptInviteTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still identifies the view that
    // failed.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_get_started;
      MaterialButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      // The RecyclerView only has to be found. This class sets no adapter or layout manager on it.
      id = R.id.recyclerview_teams;
      RecyclerView recyclerviewTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTeams == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // Example: if a layout has all five ids but text_top is an ImageView, the TextView
      // assignment throws ClassCastException and execution never reaches this line.
      return new FragmentAcceptInviteTeamBinding((ConstraintLayout) rootView, appBar,
          buttonGetStarted, recyclerviewTeams, textBottom, textTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
