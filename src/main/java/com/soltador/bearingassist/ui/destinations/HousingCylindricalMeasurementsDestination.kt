/*
 * Routes to the housing cylindrical measurements screen, carrying a MeasurementType as an enum
 * path segment under its own base route. It shares MeasurementNavArgs and the enum nav type with
 * the dimensions destination, so the two differ only in base route and screen. Content passes
 * navArgs directly to HousingCylindricalMeasurements as well as the navigator.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.ui.navtype.measurementTypeEnumNavType
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.MeasurementNavArgs
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurements

/**
 * Its arguments are those of [MeasurementNavArgs], which the screen's view model reads back.
 */
object HousingCylindricalMeasurementsDestination : TypedDestination<MeasurementNavArgs> {

    override fun invoke(navArgs: MeasurementNavArgs): Direction = with(navArgs) {
        invoke(measurementType)
    }

    /**
     * Both overloads produce the same route, so callers may navigate with a MeasurementNavArgs or
     * a bare MeasurementType.
     */
    operator fun invoke(measurementType: MeasurementType): Direction {
        return Direction(
            route = "$baseRoute/${measurementTypeEnumNavType.serializeValue(measurementType)}"
        )
    }

    override val baseRoute = "housing_cylindrical_measurements"

    override val route = "$baseRoute/{measurementType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("measurementType") {
                type = measurementTypeEnumNavType
            }
        )

    @Composable
    override fun DestinationScope<MeasurementNavArgs>.Content() {
        // navArgs on the destination scope is built through argsFrom, so the composable gets a
        // MeasurementNavArgs that always holds a measurement type.
        HousingCylindricalMeasurements(
            navArgs = navArgs,
            destinationsNavigator = destinationsNavigator
        )
    }

    /**
     * A missing type is an error here, not a default.
     */
    override fun argsFrom(bundle: Bundle?): MeasurementNavArgs {
        return MeasurementNavArgs(
            measurementType = measurementTypeEnumNavType.safeGet(bundle, "measurementType")
                ?: throw RuntimeException("'measurementType' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): MeasurementNavArgs {
        return MeasurementNavArgs(
            measurementType = measurementTypeEnumNavType.get(savedStateHandle, "measurementType")
                ?: throw RuntimeException("'measurementType' argument is mandatory, but was not present!"),
        )
    }
}
