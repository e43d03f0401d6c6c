package com.soltador.bearingassist.model.tbd

import android.os.Parcelable
import com.soltador.bearingassist.model.api.ShaftType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class ShaftModel(
    var type: ShaftType = ShaftType.CYLINDRICAL,
    var cylindrical: Cylindrical = Cylindrical(),
    var tapered: Tapered = Tapered(),

    var dimensionsFilled: Boolean = false

): Parcelable, Cloneable {
    // The returned clone receives fresh copies of its parts; this instance keeps the previous ones.
    public override fun clone(): ShaftModel  {
        return (super.clone() as ShaftModel).apply {
            tapered = tapered.clone()
            cylindrical = cylindrical.clone()
        }
    }

    @Serializable
    @Parcelize
    data class Cylindrical(
        var dimensions: Dimensions = Dimensions(),
        var measurements: Measurements = Measurements(),

    ): Parcelable, Cloneable {
        /**
         * As in ShaftModel.clone, the names inside apply refer to the returned clone, so it gets the
         * fresh copies and this instance keeps the previous parts.
         */
        public override fun clone(): Cylindrical  {
            return (super.clone() as Cylindrical).apply {
                dimensions = dimensions.clone()
                measurements = measurements.clone()
            }
        }

        @Serializable
        @Parcelize
        data class Measurements(
            var positions: ArrayList<MeasurementPosition> = arrayListOf(
                MeasurementPosition("A"),
                MeasurementPosition("B"),
                MeasurementPosition("C"),
                MeasurementPosition("D"),
            ),
            var notes: String? = null
        ): Parcelable, Cloneable {
            public override fun clone(): Measurements {
                return (super.clone() as Measurements).apply {
                    // The clone's list is rebuilt from per-element clones, so no position is
                    // shared with this instance.
                    positions = positions.map { pos ->
                        pos.clone()
                    }.toCollection(ArrayList())
                }
            }
        }

    }

    @Serializable
    @Parcelize
    data class Tapered(
        var dimensions: Dimensions = Dimensions(),
        var measurements: Measurements = Measurements()
    ): Parcelable, Cloneable {
        public override fun clone(): Tapered {
            return (super.clone() as Tapered).apply {
                dimensions = dimensions.clone()
                measurements = measurements.clone()
            }
        }


        /**
         * This is declared inside Tapered, so it can be called only where a Tapered receiver is in
         * scope. It mutates the given Dimensions in place, and every holder of that instance sees
         * the nulls.
         */
        fun Dimensions.clear() {
            innerDiameter = null
            widthB = null
            widthG = null
        }

        @Serializable
        @Parcelize
        data class Dimensions(
            var innerDiameter: Double? = null,
            var widthB: Double? = null,
            var widthG: Double? = null,
        ): Parcelable, Cloneable {
            public override fun clone(): Dimensions {
                // A shallow copy is enough because every field is an immutable nullable Double.
                return super.clone() as Dimensions
            }
        }

        @Serializable
        @Parcelize
        data class Line(
            var letter: String,
            var m: Double? = null,
            var m1: Double? = null,
            // Parcelled but not serialized; reset to "-" when deserialized.
            @Transient
            var deltaMb: String = "-",
        ): Parcelable, Cloneable {
            public override fun clone(): Line {
                // A shallow copy is enough here because String and Double? values are immutable.
                return super.clone() as Line
            }
        }

        /**
         * By default there are two positions, each with four lines lettered A to D, giving eight
         * Line objects in total.
         */
        @Serializable
        @Parcelize
        data class Measurements(
            var positions: ArrayList<Position> = arrayListOf(
                Position(),
                Position(),
            ),
            var notes: String? = null
        ): Parcelable, Cloneable {
            public override fun clone(): Measurements {
                return (super.clone() as Measurements).apply {
                    // Same pattern as the cylindrical list: the clone receives the rebuilt
                    // list of cloned positions.
                    positions = positions.map { pos ->
                        pos.clone()
                    }.toCollection(ArrayList())
                }
            }
        }


        @Serializable
        @Parcelize
        data class Position(
           var bc: Double? = null,
           var lines: ArrayList<Line> = arrayListOf(
               Line("A"),
               Line("B"),
               Line("C"),
               Line("D"),
           )
        ): Parcelable, Cloneable {
            public override fun clone(): Position {
                return (super.clone() as Position).apply {
                    // Each Line is cloned on its own, so the clone's list holds new Line
                    // objects and not this instance's.
                    lines = lines.map { pos ->
                        pos.clone()
                    }.toCollection(ArrayList())
                }
            }
        }
    }
}
