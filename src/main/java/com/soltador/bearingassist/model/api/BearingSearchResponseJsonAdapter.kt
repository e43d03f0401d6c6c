/*
 * Converts BearingSearchResponse to and from a JSON object with the keys "count" and "hits", using
 * Int and List<Bearing> adapters obtained from the Moshi instance at construction. Reading
 * collects each known key as it appears and skips all others. The response is built only after the
 * closing brace, so keys may come in any order. Both keys are required and may not be null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BearingSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BearingSearchResponse>() {
    /**
     * selectName returns 0 for "count", 1 for "hits" and -1 for any other key, and the branches of
     * the when below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "hits")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "count")

    private val listOfBearingAdapter: JsonAdapter<List<Bearing>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Bearing::class.java), emptySet(),
            "hits")

    override fun fromJson(reader: JsonReader): BearingSearchResponse {
        // Null here means the key has not been seen yet, so a value still null after the loop
        // marks a missing key.
        var count: Int? = null
        var hits: List<Bearing>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array whole, so unknown keys of any shape
                    // are tolerated.
                    reader.skipValue()
                }
                0 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        // An explicit JSON null is rejected here with the key named, separately
                        // from the missing-key error raised at construction.
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                1 -> {
                    // If a key repeats, the later value replaces the earlier one.
                    hits = listOfBearingAdapter.fromJson(reader)
                    if (hits == null) {
                        throw Util.unexpectedNull("hits", "hits", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"count":2} with no "hits" fails here with a missing-property error naming
        // hits.
        return BearingSearchResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            hits = hits ?: throw Util.missingProperty("hits", "hits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BearingSearchResponse?) {
        // A null value is refused instead of being written; wrapping this adapter with nullSafe()
        // handles nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("hits")
        listOfBearingAdapter.toJson(writer, value.hits)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact text length: 21 characters of prefix, 21 of the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BearingSearchResponse").append(')')
    }
}
