/*
 * Converts a nullable MountingDataModel to and from JSON text so a DataStore can persist it. Bytes
 * are decoded as a string before parsing, and a null model is written as JSON null rather than
 * being omitted.
 */
package com.soltador.bearingassist.repository

import androidx.datastore.core.Serializer
import com.soltador.bearingassist.model.tbd.MountingDataModel
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object MountingDataModelSerializer : Serializer<MountingDataModel?> {
    override suspend fun readFrom(input: InputStream): MountingDataModel? {
        return try {
            return Json.decodeFromString(
                MountingDataModel.serializer().nullable, input.readBytes().decodeToString()
            )
        } catch (serialization: SerializationException) {
            serialization.printStackTrace()
            // JSON that fails to decode is logged and read as null instead of making the read
            // fail.
            defaultValue
        }
    }

    override suspend fun writeTo(t: MountingDataModel?, output: OutputStream) {
        output.write(
            Json.encodeToString(MountingDataModel.serializer().nullable, t).encodeToByteArray()
        )
    }

    override val defaultValue: MountingDataModel?
        get() = null
}
