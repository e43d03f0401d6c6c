/*
 * Converts MarketingRequestData to and from a JSON object whose keys match its six property names.
 * Reading walks the object once, matches each key against a fixed option list and stores its value
 * in a nullable local, while unknown keys are skipped. Only after the object closes does it check
 * that every property arrived, so key order in the input does not matter. Writing emits all six
 * keys in declaration order through one shared string adapter.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarketingRequestDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingRequestData>() {

    /**
     * The list positions are the selectName results handled in fromJson, so reordering this list
     * changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "lastName", "company",
        "country", "doMarketing")

    /**
     * One String adapter serves all six fields, and "email" is passed only to label this adapter
     * in error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    public override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("MarketingRequestData").append(')') }

    public override fun fromJson(reader: JsonReader): MarketingRequestData {
        reader.beginObject()

        var email: String? = null
        var name: String? = null
        var lastName: String? = null
        var company: String? = null
        var country: String? = null
        var doMarketing: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails later in the
                // constructor call.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company", "company", reader)
                4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                5 -> doMarketing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doMarketing", "doMarketing", reader)
                -1 -> {
                    // Unmatched keys (-1) are consumed together with their values so the loop can
                    // continue, so an extra "phone" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key overwrites the earlier value, and any local still null at this point
        // throws a missing-property error.
        return MarketingRequestData(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            company = company ?: throw Util.missingProperty("company", "company", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            doMarketing = doMarketing ?: throw Util.missingProperty("doMarketing", "doMarketing", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MarketingRequestData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("doMarketing")
        stringAdapter.toJson(writer, value_.doMarketing)
        writer.endObject()
    }
}
