/*
 * Converts Product to and from a JSON object by handing each property to a Moshi adapter built
 * once in the constructor. Reading matches each key to its position in options and stores the
 * value in a local variable. Product is built only after the object closes, so the key order in
 * the input does not matter. Writing emits the ten names in a fixed order, each followed by its
 * adapter's output.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * The order of these names fixes the indices in the when inside fromJson; for example,
     * "checklist" is index 4. Adding or reordering a name means updating those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skfBearing",
        "designation", "productType", "company", "checklist", "reportBearingId",
        "measurementCount", "measurements", "mounting", "dismounting")

    /**
     * The primitive boolean type is used here, and the last argument names the property for error
     * messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "skfBearing")

    /**
     * One adapter serves all four String properties: designation, productType, company and
     * reportBearingId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "designation")

    /**
     * A parameterized Set type lets Moshi find the ChecklistItem adapter; equal items repeated in
     * the JSON array end up as one entry in the set.
     */
    private val checklistAdapter: JsonAdapter<Set<ChecklistItem>> =
        moshi.adapter<Set<ChecklistItem>>(Types.newParameterizedType(MutableSet::class.java,
            ChecklistItem::class.java), emptySet(), "checklist")

    private val measurementCountAdapter: JsonAdapter<MeasurementCount> =
        moshi.adapter<MeasurementCount>(MeasurementCount::class.java, emptySet(),
            "measurementCount")

    /**
     * A parameterized List type lets Moshi resolve the Measurement element adapter.
     */
    private val measurementsAdapter: JsonAdapter<List<Measurement>> =
        moshi.adapter<List<Measurement>>(Types.newParameterizedType(MutableList::class.java,
            Measurement::class.java), emptySet(), "measurements")

    private val mountingAdapter: JsonAdapter<Mounting> = moshi.adapter<Mounting>(Mounting::class.java,
        emptySet(), "mounting")

    private val dismountingAdapter: JsonAdapter<Dismounting> =
        moshi.adapter<Dismounting>(Dismounting::class.java, emptySet(), "dismounting")

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    /**
     * Every field starts as null, so a key that never appears can be told apart from one that was
     * read; the required fields are checked after the loop.
     */
    override fun fromJson(reader: JsonReader): Product {
        var skfBearing: Boolean? = null
        var designation: String? = null
        var productType: String? = null
        var company: String? = null
        var checklist: Set<ChecklistItem>? = null
        var reportBearingId: String? = null
        var measurementCount: MeasurementCount? = null
        var measurements: List<Measurement>? = null
        var mounting: Mounting? = null
        var dismounting: Dismounting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped; extra keys are ignored instead
                    // of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws unexpectedNull here, which is
                // separate from the missingProperty error for an absent key. If a key repeats, the
                // later value overwrites the earlier one.
                0 -> skfBearing = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("skfBearing", "skfBearing", reader)
                1 -> designation = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("designation", "designation", reader)
                2 -> productType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productType", "productType", reader)
                3 -> company = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("company", "company", reader)
                4 -> checklist = checklistAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("checklist", "checklist", reader)
                5 -> reportBearingId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reportBearingId", "reportBearingId", reader)
                6 -> measurementCount = measurementCountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("measurementCount", "measurementCount", reader)
                // These three branches accept null, which leaves the field null, the same as an
                // absent key.
                7 -> measurements = measurementsAdapter.fromJson(reader)
                8 -> mounting = mountingAdapter.fromJson(reader)
                9 -> dismounting = dismountingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty; for example, an object with
        // no "company" key fails here even when every other field is valid.
        return Product(
            skfBearing = skfBearing ?: throw Util.missingProperty("skfBearing",
                "skfBearing", reader),
            designation = designation ?: throw Util.missingProperty("designation", "designation",
                reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType",
                reader),
            company = company ?: throw Util.missingProperty("company", "company", reader),
            checklist = checklist ?: throw Util.missingProperty("checklist", "checklist", reader),
            reportBearingId = reportBearingId ?: throw
                    Util.missingProperty("reportBearingId", "reportBearingId", reader),
            measurementCount = measurementCount ?: throw
                    Util.missingProperty("measurementCount", "measurementCount", reader),
            measurements = measurements,
            mounting = mounting,
            dismounting = dismounting)
    }

    /**
     * Writes names in the same order as options, and a null Product is rejected before anything is
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skfBearing")
        booleanAdapter.toJson(writer, value_.skfBearing)
        writer.name("designation")
        stringAdapter.toJson(writer, value_.designation)
        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("checklist")
        checklistAdapter.toJson(writer, value_.checklist)
        writer.name("reportBearingId")
        stringAdapter.toJson(writer, value_.reportBearingId)
        writer.name("measurementCount")
        measurementCountAdapter.toJson(writer, value_.measurementCount)
        writer.name("measurements")
        measurementsAdapter.toJson(writer, value_.measurements)
        writer.name("mounting")
        mountingAdapter.toJson(writer, value_.mounting)
        writer.name("dismounting")
        dismountingAdapter.toJson(writer, value_.dismounting)
        writer.endObject()
    }
}
