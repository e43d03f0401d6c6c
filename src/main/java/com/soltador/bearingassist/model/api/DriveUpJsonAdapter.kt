/*
 * Converts DriveUp to and from JSON with Moshi, handing the two DriveUpOptions fields to one
 * shared adapter and the material to another. All three properties are required. Reading fails on
 * an explicit JSON null as soon as it is seen, and on an absent key only after the whole object
 * has been consumed. Unknown keys are skipped, and writing emits the three keys in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriveUpJsonAdapter(moshi: Moshi) : JsonAdapter<DriveUp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("previousMountings",
      "clearanceReduction", "shaftMaterial")

  private val driveUpOptionsAdapter: JsonAdapter<DriveUpOptions> =
      moshi.adapter(DriveUpOptions::class.java, emptySet(), "previousMountings")

  private val shaftMaterialAdapter: JsonAdapter<ShaftMaterial> =
      moshi.adapter(ShaftMaterial::class.java, emptySet(), "shaftMaterial")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("DriveUp").append(')') }

  override fun fromJson(reader: JsonReader): DriveUp {
    var previousMountings: DriveUpOptions? = null
    var clearanceReduction: DriveUpOptions? = null
    var shaftMaterial: ShaftMaterial? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, naming the property and the reader path, rather than
          // waiting for the final check.
          previousMountings = driveUpOptionsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("previousMountings", "previousMountings", reader)
        }
        1 -> {
          clearanceReduction = driveUpOptionsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("clearanceReduction", "clearanceReduction", reader)
        }
        2 -> {
          shaftMaterial = shaftMaterialAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("shaftMaterial", "shaftMaterial", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws only when a key never appeared; for example, an object holding just
    // previousMountings fails on clearanceReduction.
    return DriveUp(
        previousMountings = previousMountings ?: throw Util.missingProperty("previousMountings", "previousMountings", reader),
        clearanceReduction = clearanceReduction ?: throw Util.missingProperty("clearanceReduction", "clearanceReduction", reader),
        shaftMaterial = shaftMaterial ?: throw Util.missingProperty("shaftMaterial", "shaftMaterial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DriveUp?) {
    if (value == null) {
      // Writing a null DriveUp is refused here, so that case is handled only by the nullSafe()
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previousMountings")
    driveUpOptionsAdapter.toJson(writer, value.previousMountings)
    writer.name("clearanceReduction")
    driveUpOptionsAdapter.toJson(writer, value.clearanceReduction)
    writer.name("shaftMaterial")
    shaftMaterialAdapter.toJson(writer, value.shaftMaterial)
    writer.endObject()
  }
}
