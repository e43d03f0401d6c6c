/*
 * Holds typed references to the section item layout's root and its four child views: an ImageView,
 * a FontAwesome view and two TextViews. Both inflate overloads end in bind, which can also be
 * called on a view already inflated from that layout. bind checks the children in the order
 * icon_next, text_icon_title, text_subtitle, text_title. It builds the binding only if every one
 * is found, so a binding never holds a null child.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;
import com.soltador.bearingassist.util.FontAwesome;

/**
 * Binds R.layout.view_section_item, the content of the SectionItem widget; the root takes the
 * clicks.
 */
public final class ViewSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final FontAwesome textIconTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ViewSectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconNext,
      @NonNull FontAwesome textIconTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.textIconTitle = textIconTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The addView call below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionItemBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.text_icon_title;
      // findChildViewById is generic, so a view with this id that is not a FontAwesome fails at
      // this assignment with a ClassCastException instead of being skipped.
      FontAwesome textIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIconTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast even when all four children were found.
      return new ViewSectionItemBinding((LinearLayout) rootView, iconNext, textIconTitle,
          textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
