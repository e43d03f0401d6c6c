/*
 * Reads and writes UserInfo through Moshi as a JSON object with an optional company and a required
 * user. Both members delegate to the adapters Moshi supplies for UserInfoCompany and User, so
 * those types' own field rules apply inside. fromJson collects both members into locals and skips
 * unknown names. It checks for a missing user only after the object closes.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfo>() {
    /**
     * Index 0 is company and index 1 is user; these indexes must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company", "user")

    private val nullableUserInfoCompanyAdapter: JsonAdapter<UserInfoCompany?> =
        moshi.adapter(
            UserInfoCompany::class.java,
            emptySet(),
            "company",
        )

    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(
            User::class.java,
            emptySet(),
            "user",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"

    override fun fromJson(reader: JsonReader): UserInfo {
        reader.beginObject()
        var company: UserInfoCompany? = null
        var user: User? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null or absent company both leave it null, and nothing here rejects either
                // case.
                0 -> company = this.nullableUserInfoCompanyAdapter.fromJson(reader)
                // A JSON null user fails at once, while an absent one fails after the loop through
                // missingProperty.
                1 ->
                    user =
                        this.userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "user",
                            "user",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their full values, so extra members
                    // do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInfo(
            company = company,
            user =
                user ?: throw Util.missingProperty("user", "user", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserInfo?,
    ) {
        // Writing a null UserInfo is refused; callers must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company")
        this.nullableUserInfoCompanyAdapter.toJson(writer, value_.company)
        writer.name("user")
        this.userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
