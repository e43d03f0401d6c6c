/*
 * Binds the image viewer layout: an AppBar and a WebView under a CoordinatorLayout root. The
 * inflate overloads load the layout and pass its root to bind, which looks up app_bar and then
 * web_view. A binding is returned only if both are found; otherwise a NullPointerException names
 * the first id that was missing.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.AppBar;

public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind calls it only once both views are non-null.
   */
  private FragmentImageViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar appBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root goes to bind; parent supplies layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id; if both views are absent, the break happens at app_bar, so
    // the message names that one.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root throws ClassCastException.
      return new FragmentImageViewerBinding((CoordinatorLayout) rootView, appBar, webView);
    }
    // The resource name of the missing id goes into the message; getResourceName throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
