/*
 * Converts a nullable DimensionModel to and from UTF-8 JSON for DataStore, with null as the
 * default value.
 */
package com.soltador.bearingassist.repository

import androidx.datastore.core.Serializer

import com.soltador.bearingassist.model.tbd.DimensionModel

import java.io.InputStream
import java.io.OutputStream

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object DimensionModelSerializer : Serializer<DimensionModel?> {

    override val defaultValue: DimensionModel? = null

    override suspend fun readFrom(input: InputStream): DimensionModel? {
        // Reads the whole stream as one JSON document. On a SerializationException it prints the
        // trace and falls back to null, while other exceptions propagate.
        try {
            return Json.decodeFromString(
                DimensionModel.serializer().nullable,
                input.readBytes().decodeToString()
            )
        } catch (serialization: SerializationException) {
            serialization.printStackTrace()
        }
        return defaultValue
    }

    override suspend fun writeTo(
        t: DimensionModel?,
        output: OutputStream
    ) {
        // A null value is written as the JSON literal null.
        output.write(
            Json.encodeToString(
                DimensionModel.serializer().nullable,
                t,
            ).encodeToByteArray()
        )
    }


}
