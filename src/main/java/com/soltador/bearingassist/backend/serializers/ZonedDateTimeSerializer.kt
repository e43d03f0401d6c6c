/*
 * Converts ZonedDateTime values to and from strings using a seconds-precision pattern that carries
 * a numeric offset. Both directions build the same formatter, so the written text matches what
 * parsing expects.
 */
package com.soltador.bearingassist.backend.serializers

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        // The Z letter writes the offset as a sign plus hours and minutes with no colon, for
        // example +0100. Fractions of a second are dropped.
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        val text = value.format(dateFormat)
        encoder.encodeString(text)
    }

    override fun deserialize(decoder: Decoder): ZonedDateTime {
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        // The parsed result carries only the fixed offset from the text. A region-based zone
        // therefore comes back as an offset zone, and sub-second parts come back as zero.
        return ZonedDateTime.parse(decoder.decodeString(), dateFormat)
    }

    /**
     * LocalDateSerializer's descriptor uses this same modifiedDate name.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("modifiedDate", PrimitiveKind.STRING)
}
