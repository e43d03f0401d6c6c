/*
 * Converts LocalDate values to and from strings using a fixed dash-separated year-month-day
 * pattern. Both directions build the same formatter, so written text parses back to the same date.
 */
package com.soltador.bearingassist.backend.serializers

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {
    override fun serialize(encoder: Encoder, value: LocalDate) {
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val text = value.format(dateFormat)
        encoder.encodeString(text)
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Text that does not match the pattern makes LocalDate.parse throw a
        // DateTimeParseException.
        return LocalDate.parse(decoder.decodeString(), dateFormat)
    }

    /**
     * ZonedDateTimeSerializer's descriptor uses this same modifiedDate name.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("modifiedDate", PrimitiveKind.STRING)
}
