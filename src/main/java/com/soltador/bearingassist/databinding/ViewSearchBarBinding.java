/*
 * Holds typed references to the search bar layout's root and its three child views. Both inflate
 * overloads end in bind. Callers can also call bind on a view already inflated from that layout.
 * bind looks each child up by id in a fixed order and builds the binding only when all three are
 * found.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

/**
 * Binds R.layout.view_search_bar, the content of the SearchBar widget.
 */
public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonRight;

  @NonNull
  public final SearchView searchView;

  private ViewSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonLeft,
      @NonNull ImageView buttonRight, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params. The addView call below attaches
    // the view itself, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.button_left;
      ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      ImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast fails even when all three children
      // were found.
      return new ViewSearchBarBinding((LinearLayout) rootView, buttonLeft, buttonRight, searchView);
    }
    // For example, with button_left present and button_right missing, id still holds
    // R.id.button_right. getResourceName turns that id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
