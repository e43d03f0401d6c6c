/*
 * Converts the recent bearings list to and from JSON text for the recentBearingsStore DataStore.
 * The whole list, or a null in its place, is encoded and decoded in one pass.
 */
package com.soltador.bearingassist.repository

import androidx.datastore.core.Serializer
import com.soltador.bearingassist.model.tbd.RecentBearingModel
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object RecentBearingsDataModelSerializer : Serializer<List<RecentBearingModel>?> {
    override suspend fun readFrom(input: InputStream): List<RecentBearingModel>? {
        return try {
            Json.decodeFromString(
                ListSerializer(RecentBearingModel.serializer()).nullable,
                input.readBytes().decodeToString()
            )
        } catch (serialization: SerializationException) {
            serialization.printStackTrace()
            // A decoding failure is logged and yields null. The repository treats null like an
            // empty history and starts a new list holding only the added bearing.
            defaultValue
        }
    }

    override suspend fun writeTo(t: List<RecentBearingModel>?, output: OutputStream) {
        output.write(
            Json.encodeToString(ListSerializer(RecentBearingModel.serializer()).nullable, t)
                .encodeToByteArray()
        )
    }

    override val defaultValue: List<RecentBearingModel>?
        get() = null
}
