/*
 * Binds the header and content text views of a privacy row, checking that both exist before any
 * binding is built. inflate routes through bind just as a caller with an existing view would, so a
 * missing id fails the same way on either path. The root is cast to LinearLayout.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltador.bearingassist.R;

/**
 * Binds R.layout.cell_privacy_content; a row shows either its header text or its content text.
 */
public final class CellPrivacyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView headerText;

  /**
   * Called only by bind, with views already confirmed non-null.
   */
  private CellPrivacyContentBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPrivacyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPrivacyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is left to the addView below, so bind
    // always receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.cell_privacy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPrivacyContentBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new CellPrivacyContentBinding((LinearLayout) rootView, contentText, headerText);
    }
    // Names whichever of content_text or header_text was looked up last; content_text is reported
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
