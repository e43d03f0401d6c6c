/*
 * Hand-writes the structured form of DisMountingModel.MeasuredValues as five nullable Double
 * measurements, addressed by element indices 0 to 4 of the generated descriptor. Writing opens a
 * structure, emits each field at its index in a fixed order and then closes it. If isEmpty is
 * true, a single null is written instead. Reading walks element indices until the decoder signals
 * it is done, then builds a new MeasuredValues from the collected values.
 */
package com.soltador.bearingassist.backend.serializers

import com.soltador.bearingassist.model.tbd.DisMountingModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasuredValuesSerializer : KSerializer<DisMountingModel.MeasuredValues> {
    // Values with nothing set are written as null.
    override fun serialize(encoder: Encoder, value: DisMountingModel.MeasuredValues) {
        with(value) {
            if (!isEmpty()) {
                // Each index passed must be the position the generated descriptor gives that
                // property. Reordering the class's properties therefore needs matching changes
                // here and in the deserialize branches.
                encoder.beginStructure(DisMountingModel.MeasuredValues.serializer().descriptor).run {
                    // Null fields go through the nullable element path, which leaves it to the
                    // format how a null element is written.
                    encodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        0,
                        Double.serializer(),
                        mountingTemperature
                    )
                    encodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        1,
                        Double.serializer(),
                        clearanceBeforeMounting
                    )
                    encodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        2,
                        Double.serializer(),
                        clearanceAfterMounting
                    )
                    encodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        3,
                        Double.serializer(),
                        driveUpStartPressure
                    )
                    encodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        4,
                        Double.serializer(),
                        driveUpDistance
                    )
                    // endStructure must come after all the elements and must use the same
                    // descriptor as beginStructure to close the composite.
                    endStructure(DisMountingModel.MeasuredValues.serializer().descriptor)
                }
            } else {
                encoder.encodeNull()
            }
        }
    }

    override fun deserialize(decoder: Decoder): DisMountingModel.MeasuredValues {
        // Each field starts as null, so any element the input omits stays null in the result.
        var mountingTemperature: Double? = null
        var clearanceBeforeMounting: Double? = null
        var clearanceAfterMounting: Double? = null
        var driveUpStartPressure: Double? = null
        var driveUpDistance: Double? = null

        decoder.beginStructure(DisMountingModel.MeasuredValues.serializer().descriptor).also { compositeDecoder ->
            loop@ while (true) {
                // Any index outside 0 to 4 stops decoding with a SerializationException that names
                // the index.
                when (val i = compositeDecoder.decodeElementIndex(DisMountingModel.MeasuredValues.serializer().descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each branch simply assigns, so if a field appears twice, the last value read
                    // wins.
                    0 -> mountingTemperature = compositeDecoder.decodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        i,
                        Double.serializer()
                    )

                    1 -> clearanceBeforeMounting = compositeDecoder.decodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        i,
                        Double.serializer()
                    )

                    2 -> clearanceAfterMounting = compositeDecoder.decodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        i,
                        Double.serializer()
                    )

                    3 -> driveUpStartPressure = compositeDecoder.decodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        i,
                        Double.serializer()
                    )

                    4 -> driveUpDistance = compositeDecoder.decodeNullableSerializableElement(
                        DisMountingModel.MeasuredValues.serializer().descriptor,
                        i,
                        Double.serializer()
                    )

                    else -> throw SerializationException("Unknown index: $i")
                }
            }
            // The structure is closed before the result is built. The also block returns the
            // decoder itself, and that return value is discarded.
            compositeDecoder.endStructure(DisMountingModel.MeasuredValues.serializer().descriptor)
        }
        // The five locals map one-to-one onto the named constructor parameters.
        return DisMountingModel.MeasuredValues(
            mountingTemperature = mountingTemperature,
            clearanceBeforeMounting = clearanceBeforeMounting,
            clearanceAfterMounting = clearanceAfterMounting,
            driveUpStartPressure = driveUpStartPressure,
            driveUpDistance = driveUpDistance
        )
    }

    /**
     * Formats see the generated element names and indices, which match the numbers that serialize
     * and deserialize use.
     */
    override val descriptor: SerialDescriptor
        get() = DisMountingModel.MeasuredValues.serializer().descriptor
}
