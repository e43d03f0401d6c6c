/*
 * Binds the calculations layout, whose ConstraintLayout root holds a ComposeView used as the app
 * bar and a WebView. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up both children by id and returns a binding only if both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

public final class FragmentCalculationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView appBar;

  @NonNull
  public final WebView webViewCalculations;

  /**
   * Private; bind builds an instance only after both views were found.
   */
  private FragmentCalculationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView appBar, @NonNull WebView webViewCalculations) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.webViewCalculations = webViewCalculations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than parent goes to bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_calculations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculationsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing:
    // app_bar if both are absent, since that lookup comes first.
    int id;
    missingId: {
      id = R.id.app_bar;
      ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.webViewCalculations;
      WebView webViewCalculations = ViewBindings.findChildViewById(rootView, id);
      if (webViewCalculations == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCalculationsBinding((ConstraintLayout) rootView, appBar,
          webViewCalculations);
    }
    // Builds the error text from the id's resource name; an id with no name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
