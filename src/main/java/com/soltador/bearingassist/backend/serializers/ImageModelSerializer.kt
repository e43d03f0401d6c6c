/*
 * Pairs a lightweight write path with a full read path for ImageModel. Decoding and the descriptor
 * come from the generated serializer, so reading needs the complete structured form.
 */
package com.soltador.bearingassist.backend.serializers

import com.soltador.bearingassist.model.dto.ImageModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageModelSerializer : KSerializer<ImageModel> {
    override val descriptor: SerialDescriptor
        get() = ImageModel.serializer().descriptor

    override fun deserialize(decoder: Decoder): ImageModel {
        return decoder.decodeSerializableValue(ImageModel.serializer())
    }

    // Only the id is written, or null when there is none.
    override fun serialize(encoder: Encoder, value: ImageModel) {
        value.idOrNull?.let {
            encoder.encodeString(it)
        } ?: encoder.encodeNull()
    }
}
