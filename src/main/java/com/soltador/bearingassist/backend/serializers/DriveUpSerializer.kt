/*
 * Serializes an insertion-ordered map from InstructionType to String by delegating to one standard
 * map serializer, built from InstructionType's generated serializer and the String serializer. The
 * descriptor is taken from that map serializer once and then reused.
 */
package com.soltador.bearingassist.backend.serializers

import com.soltador.bearingassist.model.view.InstructionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DriveUpSerializer : KSerializer<LinkedHashMap<InstructionType, String>> {
    /**
     * This is typed as Map so one instance serves both directions, since a LinkedHashMap can be
     * passed wherever a Map is expected when writing.
     */
    private val mapSerializer: KSerializer<Map<InstructionType, String>> =
        MapSerializer(InstructionType.serializer(), String.serializer())

    private val _descriptor: SerialDescriptor = mapSerializer.descriptor

    // An empty map is written as null.
    override fun serialize(encoder: Encoder, value: LinkedHashMap<InstructionType, String>) {
        if (value.isNotEmpty()) {
            // Entries are written in the LinkedHashMap's insertion order.
            encoder.encodeSerializableValue(mapSerializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): LinkedHashMap<InstructionType, String> {
        return decoder.decodeSerializableValue(mapSerializer) as LinkedHashMap<InstructionType, String>
    }

    override val descriptor: SerialDescriptor
        get() = _descriptor
}
