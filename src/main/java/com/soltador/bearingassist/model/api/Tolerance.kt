/*
 * Holds tolerance strings as a mutable list and exposes a public clone.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Tolerance values.
 */
@JsonClass(generateAdapter = true)
data class Tolerance(
  @SerializedName("tolerance")
  val tolerances: ArrayList<String>
) : Cloneable {
  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Tolerance {
    // Object.clone makes a shallow copy, so the clone shares the same tolerances list.
    return super.clone() as Tolerance
  }
}
