/*
 * A mutable holder for an optional diameter and two optional class strings. It can be serialized,
 * parcelled and cloned.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Dimensions(var diameter: Double? = null, var dimensionalClass: String? = null, var runoutClass: String? = null): Parcelable, Cloneable {
    /**
     * Object.clone makes a shallow field copy, which is enough because all three fields hold
     * immutable values.
     */
    public override fun clone(): Dimensions = super.clone() as Dimensions
}
