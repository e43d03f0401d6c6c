/*
 * Wraps a list of Values as a shaft material and exposes it through ValuesContainable, with an
 * emptiness check and a shallow clone.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ShaftMaterial (
	val value : List<Values>
) : java.io.Serializable, Cloneable, ValuesContainable {

    override val values: List<Values>
        get() = value

    fun isEmpty(): Boolean {
        return value.isEmpty()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ShaftMaterial {
        // Object.clone copies fields only, so the clone shares the same list.
        return super.clone() as ShaftMaterial
    }
}
