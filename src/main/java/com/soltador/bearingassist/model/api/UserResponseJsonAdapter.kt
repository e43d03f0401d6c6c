/*
 * Reads and writes UserResponse through Moshi as a JSON object whose single required data member
 * holds a User. Parsing delegates to the User adapter that Moshi supplies, and all other names are
 * skipped whole. A null data fails at once, while an absent one fails after the object ends.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(
            User::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"

    override fun fromJson(reader: JsonReader): UserResponse {
        reader.beginObject()
        var data_: User? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The error labels give data_ as the property and data as the JSON key, so
                // messages mention data_ even though the input key is data.
                0 ->
                    data_ =
                        this.userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their entire values are skipped, so extra members around
                    // data are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is reached only when no data name appeared anywhere in the object.
        return UserResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserResponse?,
    ) {
        // A null UserResponse cannot be written directly; it needs a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.userAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
