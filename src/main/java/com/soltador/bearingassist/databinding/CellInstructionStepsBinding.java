/*
 * Exposes the instruction-step row's two image views and its text view after confirming each
 * exists in the inflated tree. Both inflate overloads end in bind, which looks the three ids up in
 * order and either builds the binding or throws naming the first missing one. The root view is
 * cast to LinearLayout, so any other root type fails with ClassCastException.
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

/**
 * Binds R.layout.cell_instruction_steps, one instruction step: its text, its image and the mark of
 * an important step.
 */
public final class CellInstructionStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImportant;

  @NonNull
  public final ImageView imageHolderInstruction;

  @NonNull
  public final TextView textInstruction;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private CellInstructionStepsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImportant, @NonNull ImageView imageHolderInstruction,
      @NonNull TextView textInstruction) {
    this.rootView = rootView;
    this.iconImportant = iconImportant;
    this.imageHolderInstruction = imageHolderInstruction;
    this.textInstruction = textInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellInstructionStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellInstructionStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_instruction_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellInstructionStepsBinding bind(@NonNull View rootView) {
    // The first view missing from the layout ends the block with id still naming it.
    int id;
    // Order matters only for the error: a layout lacking both images reports icon_important, since
    // that lookup runs first.
    missingId: {
      id = R.id.icon_important;
      ImageView iconImportant = ViewBindings.findChildViewById(rootView, id);
      if (iconImportant == null) {
        break missingId;
      }

      id = R.id.image_holder_instruction;
      ImageView imageHolderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (imageHolderInstruction == null) {
        break missingId;
      }

      id = R.id.text_instruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      return new CellInstructionStepsBinding((LinearLayout) rootView, iconImportant,
          imageHolderInstruction, textInstruction);
    }
    // Resolves the id of the failed lookup to its resource name, for example
    // package:id/text_instruction when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
