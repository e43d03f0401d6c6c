/*
 * Maps ProductType to and from its string value. Writing emits value.value, and reading resolves
 * the decoded string through ProductType.fromValue, whose handling of unrecognized strings decides
 * what bad input yields.
 */
package com.soltador.bearingassist.backend.serializers

import com.soltador.bearingassist.model.view.ProductType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductTypeSerializer : KSerializer<ProductType> {
    override fun serialize(encoder: Encoder, value: ProductType) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): ProductType {
        return ProductType.fromValue(decoder.decodeString())
    }

    override val descriptor: SerialDescriptor
        get() = ProductType.serializer().descriptor
}
