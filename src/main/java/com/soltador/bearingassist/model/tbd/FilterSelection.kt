/*
 * An immutable key/value pair of strings that can be serialized, parcelled and cloned.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FilterSelection(val key: String, val value: String): Parcelable, Cloneable {
    /**
     * Makes a shallow copy that is equal to the original.
     */
    public override fun clone(): FilterSelection = super.clone() as FilterSelection
}
