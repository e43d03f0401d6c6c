/*
 * Reads and writes a UserInfoCompany as a JSON object through Moshi. fromJson walks the object's
 * names once and matches each against a fixed options table by index. It stores each value in a
 * nullable local and builds the object only after the loop, so any required field that never
 * appeared can be reported. Each of the nine fields goes through one of three delegate adapters
 * taken from the Moshi instance at construction: strings, nullable Int or nullable MetaData.
 * toJson writes the names in the same fixed order as the table.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoCompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoCompany>() {
    /**
     * Each name's position here is the case number in fromJson's when, so inserting or reordering
     * a name shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "parentId",
            "nodeType",
            "nodeSubType",
            "label",
            "description",
            "position",
            "tags",
            "metadata",
        )

    /**
     * The seven string fields share this adapter, which can return null for a JSON null. fromJson
     * turns that null into an error for every one of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The boxed Int type lets a JSON null come back as a Kotlin null. position and metadata are
     * the only two fields that may be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "position",
        )

    private val nullableMetaDataAdapter: JsonAdapter<MetaData?> =
        moshi.adapter(
            MetaData::class.java,
            emptySet(),
            "metadata",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoCompany)"

    /**
     * Example: for {"id":"a"}, the loop sets only id, and construction then fails with a
     * missing-property error for parentId.
     */
    override fun fromJson(reader: JsonReader): UserInfoCompany {
        reader.beginObject()
        var id: String? = null
        var parentId: String? = null
        var nodeType: String? = null
        var nodeSubType: String? = null
        var label: String? = null
        var description: String? = null
        var position: Int? = null
        var tags: String? = null
        var metadata: MetaData? = null
        // A name repeated in the input overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the matching option's index, or -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required string fails here at once with
                // unexpectedNull. Only an absent name reaches the missingProperty check after the
                // loop.
                0 ->
                    id =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 ->
                    parentId =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "parentId",
                            "parentId",
                            reader,
                        )
                2 ->
                    nodeType =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nodeType",
                            "nodeType",
                            reader,
                        )
                3 ->
                    nodeSubType =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nodeSubType",
                            "nodeSubType",
                            reader,
                        )
                4 ->
                    label =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader,
                        )
                5 ->
                    description =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                // There is no null check, so an explicit null and an absent position both leave it
                // null.
                6 -> position = this.nullableIntAdapter.fromJson(reader)
                7 ->
                    tags =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tags",
                            "tags",
                            reader,
                        )
                // Like position, a null or missing metadata simply stays null.
                8 -> metadata = this.nullableMetaDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested or not, makes extra
                    // fields get ignored instead of failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated top to bottom. When several required fields are missing,
        // the error names the first one in this list.
        return UserInfoCompany(
            id =
                id ?: throw Util.missingProperty("id", "id", reader),
            parentId =
                parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
            nodeType =
                nodeType ?: throw Util.missingProperty("nodeType", "nodeType", reader),
            nodeSubType =
                nodeSubType ?: throw Util.missingProperty("nodeSubType", "nodeSubType", reader),
            label =
                label ?: throw Util.missingProperty("label", "label", reader),
            description =
                description ?: throw Util.missingProperty("description", "description", reader),
            position = position,
            tags =
                tags ?: throw Util.missingProperty("tags", "tags", reader),
            metadata = metadata,
        )
    }

    /**
     * Null position or metadata values are handed to their nullable adapters here rather than
     * skipped.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: UserInfoCompany?,
    ) {
        // A null top-level value is refused; a caller that needs to write null must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("parentId")
        this.stringAdapter.toJson(writer, value_.parentId)
        writer.name("nodeType")
        this.stringAdapter.toJson(writer, value_.nodeType)
        writer.name("nodeSubType")
        this.stringAdapter.toJson(writer, value_.nodeSubType)
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("position")
        this.nullableIntAdapter.toJson(writer, value_.position)
        writer.name("tags")
        this.stringAdapter.toJson(writer, value_.tags)
        writer.name("metadata")
        this.nullableMetaDataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
