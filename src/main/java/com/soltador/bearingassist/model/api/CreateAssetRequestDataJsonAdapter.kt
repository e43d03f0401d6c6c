/*
 * Converts CreateAssetRequestData to and from a JSON object with keys teamId, asset and image,
 * handing the nested asset to the adapter Moshi supplies for CreateAssetDataModel. fromJson
 * records in a bitmask which defaulted parameters were absent. When image was present it calls the
 * primary constructor directly; otherwise it calls Kotlin's default-argument constructor by
 * reflection, so image gets its declared default. That constructor is looked up on first need and
 * cached in constructorRef for later calls.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAssetRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAssetRequestData>() {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "asset", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "teamId")

    private val createAssetDataModelAdapter: JsonAdapter<CreateAssetDataModel> =
            moshi.adapter(CreateAssetDataModel::class.java, emptySet(), "asset")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<CreateAssetRequestData>? = null

    override fun toString(): String =
            StringBuilder(44).append("GeneratedJsonAdapter(CreateAssetRequestData)").toString()

    override fun fromJson(reader: JsonReader): CreateAssetRequestData {
        var teamId: String? = null
        var asset: CreateAssetDataModel? = null
        var image: String? = null
        // All bits start set, meaning every defaulted parameter counts as absent; bit 2 (value 4)
        // stands for image, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // teamId and asset reject an explicit JSON null with unexpectedNull, since
                    // their properties are non-null.
                    teamId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId", reader)
                }
                1 -> {
                    asset = createAssetDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("asset", "asset", reader)
                }
                2 -> {
                    // Clearing bit 2 marks image as supplied even when its JSON value is null: -1
                    // and ~4 gives -5.
                    mask0 = mask0 and 4.inv()
                    image = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means every defaulted parameter was present in the JSON
        return if (mask0 == -5) {
            CreateAssetRequestData(
                    teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
                    asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
                    image = image
            )
        } else {
            // Example: {"teamId":"t","asset":{...}} leaves mask0 at -1, so bit 2 stays set and
            // this path runs, letting the constructor substitute image's default.
            val localConstructor: Constructor<CreateAssetRequestData> = this.constructorRef
                    ?: CreateAssetRequestData::class.java.getDeclaredConstructor(String::class.java,
                            CreateAssetDataModel::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order: the three properties, then the
            // mask, then null in the marker slot; a missing teamId or asset still throws
            // missingProperty first.
            localConstructor.newInstance(
                teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
                asset ?: throw Util.missingProperty("asset", "asset", reader),
                image,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all three keys in fixed order; a null image goes to the writer, whose serializeNulls
     * setting decides whether it is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: CreateAssetRequestData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        stringAdapter.toJson(writer, value_.teamId)
        writer.name("asset")
        createAssetDataModelAdapter.toJson(writer, value_.asset)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
