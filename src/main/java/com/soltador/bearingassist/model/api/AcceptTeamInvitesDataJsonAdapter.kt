/*
 * Converts AcceptTeamInvitesData to and from a JSON object, reading and writing its single nodes
 * key. While parsing, each key is matched against the prebuilt options. The nodes array goes to a
 * list-of-strings adapter taken from the Moshi instance at construction, and any other key is
 * skipped. A null or missing nodes value makes parsing throw, so every returned object has a list.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AcceptTeamInvitesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptTeamInvitesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nodes")

    /**
     * Obtained once in the constructor and reused for both reading and writing the list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "nodes")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AcceptTeamInvitesData").append(')')
    }

    override fun fromJson(reader: JsonReader): AcceptTeamInvitesData {
        var nodes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nodes = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("nodes", "nodes", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nodes is still null here only when the key never appeared, so input {} throws a
        // missing-property error.
        return AcceptTeamInvitesData(
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptTeamInvitesData?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodes")
        listOfStringAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }
}
