/*
 * Converts Invite objects to and from JSON objects with four string fields: companyName, nodeId,
 * nodeName and status. All four are read and written through one shared String adapter taken from
 * the Moshi instance. Reading fails if any of these fields is null or absent, while unknown keys
 * are skipped. Writing requires a non-null Invite and always emits the four keys in the same order
 * as the options list.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Invite>() {
  /**
   * The order of these names sets the indices that selectName returns (0 companyName, 1 nodeId, 2
   * nodeName, 3 status), so reordering them means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyName", "nodeId",
      "nodeName", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  /**
   * The capacity of 28 fits the result exactly: 21 characters for the prefix, 6 for Invite and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Invite").append(')') }

  override fun fromJson(reader: JsonReader): Invite {
    var companyName: String? = null
    var nodeId: String? = null
    var nodeName: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here, which is separate from the
        // missing-key check made after the object ends.
        0 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "companyName", reader)
        1 -> nodeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
        2 -> nodeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeName", "nodeName", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key. A repeated
          // known key just overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, so missingProperty is raised
    // for the first absent field in constructor order.
    return Invite(
        companyName = companyName ?: throw Util.missingProperty("companyName", "companyName", reader),
        nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
        nodeName = nodeName ?: throw Util.missingProperty("nodeName", "nodeName", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: Invite?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyName")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("nodeId")
    stringAdapter.toJson(writer, value.nodeId)
    writer.name("nodeName")
    stringAdapter.toJson(writer, value.nodeName)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
