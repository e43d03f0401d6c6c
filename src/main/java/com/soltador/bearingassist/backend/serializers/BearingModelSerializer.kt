/*
 * Converts a BearingModel to and from serialized form in two different ways. Writing emits only
 * the designation string. Reading and the descriptor both defer to the model's generated
 * serializer, so decoding consumes the model's structured form rather than that single string.
 */
package com.soltador.bearingassist.backend.serializers

import com.soltador.bearingassist.model.tbd.BearingModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BearingModelSerializer : KSerializer<BearingModel> {
    // Only the designation is written; reading expects the full model.
    override fun serialize(encoder: Encoder, value: BearingModel) {
        encoder.encodeString(value.designation)
    }

    override fun deserialize(decoder: Decoder): BearingModel {
        return decoder.decodeSerializableValue(BearingModel.serializer())
    }

    override val descriptor: SerialDescriptor
        get() = BearingModel.serializer().descriptor
}
