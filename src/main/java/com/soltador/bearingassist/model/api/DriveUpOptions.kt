/*
 * Holds a list of Values for a drive-up option and exposes it through ValuesContainable.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DriveUpOptions(
    val value: List<Values>
): java.io.Serializable, Cloneable, ValuesContainable {
    /**
     * Object.clone copies shallowly, so the clone shares the same list.
     */
    public override fun clone(): DriveUpOptions {
        return super.clone() as DriveUpOptions
    }

    public override val values: List<Values>
        get() = value

    public fun isEmpty(): Boolean {
        return value.isEmpty()
    }
}
