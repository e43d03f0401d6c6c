/*
 * Gives the onboarding adapter one holder type that binds an untyped item.
 */
package com.soltador.bearingassist.scene.onboarding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any)
}
