/*
 * Shows and edits the bearing seat dimensions for the current mounting position in the measure
 * step, for either the housing or the shaft, depending on the view model's measurementType. The
 * screen reads the shared data model and selected position index from the mounting composition
 * local, then takes the housing or shaft model from that position's MeasureModel. It shows a type
 * selector, then either tapered shaft dimensions or diameter tolerance fields. Every edit is
 * written back through updateHousing or updateShaft, and diameter edits also ask the view model
 * for new tolerances. On first composition an effect prefills tapered values from the bearing, and
 * Next marks the dimensions as filled before replacing this screen with a measurements screen.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.dimensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.HousingType
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.api.ShaftType
import com.soltador.bearingassist.model.api.getTitle
import com.soltador.bearingassist.model.tbd.HousingModel
import com.soltador.bearingassist.model.tbd.MeasureModel
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.ShaftModel
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.destinations.HousingCylindricalMeasurementsDestination
import com.soltador.bearingassist.ui.destinations.ShaftMeasurementsScreenDestination
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.HeaderSummaryCard
import com.soltador.bearingassist.ui.new_mounting.measure.dimensions.layouts.DiameterTolerancesLayout
import com.soltador.bearingassist.ui.new_mounting.measure.dimensions.layouts.DimensionalHeaderSummaryContent
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.MeasurementTypeCardLayout
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.TaperedDimensionLayout
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.convertToDouble

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Destination
@Composable
fun HousingCylindricalDimensions(
    destinationsNavigator: DestinationsNavigator
) {
    // measurementType is read as a plain property rather than collected state, and it is the one
    // switch that decides whether every branch below works on the housing or on the shaft.
    val viewModel = hiltViewModel<HousingCylindricalViewModel>()
    val tolerances by viewModel.tolerances.collectAsStateWithLifecycle()
    val notSelectedString =
        stringResource(R.string.create_report_asset_not_selected)
    val mountingComposition = localMountingComposition.current
    // Both the data model and the selected index are collected as lifecycle-aware state, so any
    // updateHousing or updateShaft call that changes the model recomposes this screen with fresh
    // housing and shaft values.
    val dataModel by mountingComposition.dataModel.collectAsStateWithLifecycle()
    val currentPosition by mountingComposition.selectedPositionIndex.collectAsStateWithLifecycle()
    
    val selectedPosition = dataModel.getCurrentBearingPositionByIndex(currentPosition)
    // The MEASURE metadata is cast without a check, so a position whose active metadata for this
    // step is not a MeasureModel throws ClassCastException here. Both housing and shaft are read,
    // but only the one matching measurementType is shown or edited.
    val housingState = (selectedPosition.activeMetadata(MountingStep.MEASURE) as MeasureModel).housing
    val shaftState = (selectedPosition.activeMetadata(MountingStep.MEASURE) as MeasureModel).shaft
    val areTolerancesBlocked by viewModel.areTolerancesBlocked.collectAsStateWithLifecycle()
    
    // Grouping is turned off so the min and max tolerance values are shown without a grouping
    // separator.
    val defaultFormat = Constants.DEFAULT_DECIMAL_FORMAT.apply {
        isGroupingUsed = false
    }
    
    val minDiaTolerance = defaultFormat.format(viewModel.getMinHousingDiameter())
    
    val maxDiaTolerance = defaultFormat.format(viewModel.getMaxHousingDiameter())
    
    // The range check uses the active diameter: the housing diameter for HOUSING, otherwise the
    // cylindrical shaft diameter.
    val isBoreDiaInRange = viewModel.isBoreDiameterInRange(
        getDiameter(
            viewModel = viewModel,
            housingState = housingState,
            shaftState = shaftState
        )
    )
    
    val measurementTypes =
        if (viewModel.measurementType == MeasurementType.SHAFT)
            ShaftType.getTitles()
        else
            HousingType.getTitles()
    
    val selectedType =
        if (viewModel.measurementType == MeasurementType.SHAFT)
            shaftState.type.getTitle()
        else
            housingState.type.getTitle()
    
    // indexOf returns -1 when the stored type's title is not in the list, which leaves the
    // selector with no valid index.
    val selectedTypeIndex = measurementTypes.indexOf(selectedType)
    
    val bearing = selectedPosition.bearing
    // The header hint is the bearing bore for a cylindrical shaft and the bearing outer diameter
    // for a housing. It is null for a tapered shaft, when there is no bearing, or when the stored
    // value cannot be converted to a Double.
    val recommendedDiameter = if (
        (viewModel.measurementType == MeasurementType.SHAFT && shaftState.type == ShaftType.CYLINDRICAL)
    ) {
        bearing?.boreDiameter?.convertToDouble()
    } else if (viewModel.measurementType == MeasurementType.HOUSING) {
        bearing?.outerDiameter?.convertToDouble()
    } else {
        null
    }
    
    // Keyed on Unit, this runs once when the screen enters composition and is not restarted by
    // later state changes. The tolerance request therefore uses the diameter seen on that first
    // composition, and the not-selected text is handed to the view model before any tolerances are
    // requested.
    LaunchedEffect(Unit) {
        viewModel.notSelectedString(notSelectedString)
        viewModel.getDimensionalTolerance(
            getDiameter(
                viewModel = viewModel,
                housingState = housingState,
                shaftState = shaftState
            )
        )
        // Prefill the tapered dimensions from the bearing when its values are parsable
        val bearingBore = selectedPosition.bearing?.boreDiameter?.convertToDouble()
        val bearingWidth = selectedPosition.bearing?.width?.convertToDouble()
        mountingComposition.updateShaft {
            // Only non-null bearing values overwrite the stored tapered dimensions. A bearing
            // without a parsable bore leaves the user's innerDiameter in place.
            bearingBore?.let {
                tapered.dimensions.innerDiameter = it
            }
            bearingWidth?.let {
                tapered.dimensions.widthB = it
            }
        }
        // These arguments use the bearing values applied above, or the stored shaft values otherwise.
        viewModel.getTaperedShaftTolerances(
            innerDiameter = bearingBore ?: shaftState.tapered.dimensions.innerDiameter,
            width = bearingWidth ?: shaftState.tapered.dimensions.widthB
        )
    }
    // The Next action in the app bar is the only way forward from this screen; Back only navigates
    // up.
    Scaffold(
        topBar = {
            val title = getScreenTitle(viewModel)
            BAAppBar(
                title = title,
                onBack = { destinationsNavigator.navigateUp() },
                actionIcons = listOf<@Composable () -> Unit> {
                    Text(
                        text = stringResource(id = R.string.next),
                        modifier = Modifier.clickable {
                            // The shaftState captured by this composition decides which
                            // measurements screen comes next.
                            onNextPressed(
                                viewModel = viewModel,
                                mountingComposition = mountingComposition,
                                navigator = destinationsNavigator,
                                shaftState = shaftState
                            )
                        }.padding(dimensionResource(id = R.dimen.spacing_extra_large)),
                        style = MaterialTheme.typography.displayMedium.copy(
                            color = MaterialTheme.colorScheme.primary
                        )
                    )
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .padding(dimensionResource(id = R.dimen.spacing_normal))
                .verticalScroll(rememberFocusableScrollState())
        ) {
            HeaderSummaryCard(
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_small)),
                bearingPosition = selectedPosition,
            ) {
                // The summary content gets the same measurementType and shaft type as the body, so
                // the recommended diameter it shows matches the active fields.
                DimensionalHeaderSummaryContent(
                    measurementType = viewModel.measurementType,
                    shaftType = shaftState.type,
                    unitStorage = viewModel.unitStorage,
                    recommendedDiameter = recommendedDiameter
                )
            }
            // The selector reports a list index, which updateMeasurementType turns back into a
            // shaft or housing type.
            MeasurementTypeCardLayout(
                types = measurementTypes,
                selectedTypeIndex = selectedTypeIndex,
                onOptionSelected = {
                    updateMeasurementType(
                        viewModel = viewModel,
                        mountingComposition = mountingComposition,
                        newValue = it
                    )
                }
            )
            // Tapered dimensions appear only for a tapered shaft. A housing never shows them,
            // whatever its type.
            if (
                viewModel.measurementType == MeasurementType.SHAFT
                && shaftState.type == ShaftType.TAPERED
            ) {
                TaperedDimensionLayout(
                    innerDiameter = shaftState.tapered.dimensions.innerDiameter,
                    onInnerDiameterChange = {
                        onInnerDiameterChange(
                            mountingComposition = mountingComposition,
                            newValue = it
                        )
                    },
                    innerDiameterEnabled = bearing?.boreDiameter == null,
                    widthB = shaftState.tapered.dimensions.widthB,
                    onWidthBChange = {
                        onWidthBChange(
                            mountingComposition = mountingComposition,
                            newValue = it
                        )
                    },
                    widthBEnabled = bearing?.width == null,
                    widthG = shaftState.tapered.dimensions.widthG,
                    onWidthGChange = {
                        onGaugeDimensionChange(
                            mountingComposition = mountingComposition,
                            newValue = it
                        )
                    },
                    unitStorage = viewModel.unitStorage
                )
            }
            // Diameter tolerances show for any housing and for a cylindrical shaft. With a HOUSING
            // measurement type the first condition already holds, so the shaft type only matters
            // for shafts.
            if (
                (viewModel.measurementType == MeasurementType.HOUSING)
                || (shaftState.type == ShaftType.CYLINDRICAL)
            ) {
                DiameterTolerancesLayout(
                    minValue = minDiaTolerance,
                    maxValue = maxDiaTolerance,
                    isBoreDiameterInRange = isBoreDiaInRange,
                    diameter = getDiameter(
                        viewModel = viewModel,
                        housingState = housingState,
                        shaftState = shaftState
                    ),
                    onDiameterChange = {
                        onDiameterChange(
                            viewModel = viewModel,
                            mountingComposition = mountingComposition,
                            newDiameter = (it as? Number)?.toDouble()
                        )
                    },
                    tolerances = tolerances,
                    selectedDimensionClass = getSelectedDimensionClass(
                        viewModel = viewModel,
                        housingState = housingState,
                        shaftState = shaftState
                    ),
                    onDimensionalClassChange = {
                        onDimensionalClassChange(
                            viewModel = viewModel,
                            mountingComposition = mountingComposition,
                            newDimensionalClass = it
                        )
                    },
                    selectedRunOutClass = getSelectedRunOutClass(
                        viewModel = viewModel,
                        housingState = housingState,
                        shaftState = shaftState
                    ),
                    onRunOutClassChange = {
                        onRunOutClassChange(
                            viewModel = viewModel,
                            mountingComposition = mountingComposition,
                            newRunoutClass = it
                        )
                    },
                    unitStorage = viewModel.unitStorage,
                    blocked = areTolerancesBlocked
                )
            }
        }
    }
}

/**
 * Writes the tapered inner diameter into the shaft model. A null value clears the field rather
 * than being ignored.
 */
private fun onInnerDiameterChange(
    mountingComposition: MountingCompositionLocal,
    newValue: Double?
) {
    mountingComposition.updateShaft {
        tapered.dimensions.innerDiameter = newValue
    }
}

/**
 * Writes the tapered width B into the shaft model. A null value clears it.
 */
private fun onWidthBChange(
    mountingComposition: MountingCompositionLocal,
    newValue: Double?
) {
    mountingComposition.updateShaft {
        tapered.dimensions.widthB = newValue
    }
}


/**
 * Writes the tapered gauge width G into the shaft model. A null value clears it.
 */
private fun onGaugeDimensionChange(
    mountingComposition: MountingCompositionLocal,
    newValue: Double?
) {
    mountingComposition.updateShaft {
        tapered.dimensions.widthG = newValue
    }
}

/**
 * Handles a diameter edit in three steps: block the tolerance fields, store the diameter, then
 * request tolerances for it. Example: clearing a housing diameter sets diameter, runoutClass and
 * dimensionalClass to null and then calls getDimensionalTolerance(null).
 */
private fun onDiameterChange(
    viewModel: HousingCylindricalViewModel,
    mountingComposition: MountingCompositionLocal,
    newDiameter: Double?
) {
    // The block is set before the model changes, so the tolerance fields are locked while the new
    // tolerances are requested. This function never clears the flag itself.
    viewModel.areTolerancesBlocked.value = true
    if (viewModel.measurementType == MeasurementType.HOUSING) {
        mountingComposition.updateHousing {
            dimensions.diameter = newDiameter
            // Classes chosen for the old diameter are dropped when the diameter is cleared. A
            // non-null new diameter keeps the current classes.
            if (newDiameter == null) {
                dimensions.runoutClass = null
                dimensions.dimensionalClass = null
            }
        }
    } else {
        mountingComposition.updateShaft {
            cylindrical.dimensions.diameter = newDiameter
            // The shaft branch mirrors the housing branch but writes to the cylindrical
            // dimensions. A tapered shaft's tapered values are left alone.
            if (newDiameter == null) {
                cylindrical.dimensions.runoutClass = null
                cylindrical.dimensions.dimensionalClass = null
            }
        }
    }
    viewModel.getDimensionalTolerance(newDiameter)
}

/**
 * Stores only the dimensional class in the active model. Unlike a diameter edit, it neither blocks
 * nor re-requests tolerances.
 */
private fun onDimensionalClassChange(
    viewModel: HousingCylindricalViewModel,
    mountingComposition: MountingCompositionLocal,
    newDimensionalClass: String?
) {

    if (viewModel.measurementType == MeasurementType.HOUSING) {
        mountingComposition.updateHousing {
            dimensions.dimensionalClass = newDimensionalClass
        }
    } else {
        mountingComposition.updateShaft {
            cylindrical.dimensions.dimensionalClass = newDimensionalClass
        }
    }
}

/**
 * Stores only the run-out class in the active model, again without touching tolerances or the
 * diameter.
 */
private fun onRunOutClassChange(
    viewModel: HousingCylindricalViewModel,
    mountingComposition: MountingCompositionLocal,
    newRunoutClass: String?
) {
    if (viewModel.measurementType == MeasurementType.HOUSING) {
        mountingComposition.updateHousing {
            dimensions.runoutClass = newRunoutClass
        }
    } else {
        mountingComposition.updateShaft {
            cylindrical.dimensions.runoutClass = newRunoutClass
        }
    }
}

/**
 * For anything other than HOUSING this reads the cylindrical shaft diameter, even when the shaft
 * type is tapered.
 */
@Stable
private fun getDiameter(
    viewModel: HousingCylindricalViewModel,
    housingState: HousingModel,
    shaftState: ShaftModel
): Double? {
    return if (viewModel.measurementType == MeasurementType.HOUSING) {
        housingState.dimensions.diameter
    } else {
        shaftState.cylindrical.dimensions.diameter
    }
}

/**
 * Picks the stored dimensional class by the same housing or cylindrical-shaft rule as getDiameter,
 * so the selection matches the diameter shown.
 */
@Stable
private fun getSelectedDimensionClass(
    viewModel: HousingCylindricalViewModel,
    housingState: HousingModel,
    shaftState: ShaftModel
): String? {
    return if (viewModel.measurementType == MeasurementType.HOUSING) {
        housingState.dimensions.dimensionalClass
    } else {
        shaftState.cylindrical.dimensions.dimensionalClass
    }
}

/**
 * Picks the stored run-out class by the same housing or cylindrical-shaft rule.
 */
@Stable
private fun getSelectedRunOutClass(
    viewModel: HousingCylindricalViewModel,
    housingState: HousingModel,
    shaftState: ShaftModel
): String? {
    return if (viewModel.measurementType == MeasurementType.HOUSING) {
        housingState.dimensions.runoutClass
    } else {
        shaftState.cylindrical.dimensions.runoutClass
    }
}

/**
 * This must be composable because it resolves string resources for the app bar title.
 */
@Composable
private fun getScreenTitle(viewModel: HousingCylindricalViewModel): String {
    return if (viewModel.measurementType == MeasurementType.HOUSING) {
        stringResource(R.string.housing_dimensions)
    } else {
        stringResource(R.string.shaft_dimensions)
    }
}

/**
 * Marks the active model's dimensions as filled, then swaps this screen for the matching
 * measurements screen.
 */
private fun onNextPressed(
    viewModel: HousingCylindricalViewModel,
    mountingComposition: MountingCompositionLocal,
    navigator: DestinationsNavigator,
    shaftState: ShaftModel
) {
    if (viewModel.measurementType == MeasurementType.HOUSING) {
        mountingComposition.updateHousing {
            dimensionsFilled = true
        }
    } else {
        mountingComposition.updateShaft {
            dimensionsFilled = true
        }
    }
    // This screen is popped before navigating, so going back from the next screen skips this one
    // and returns to the entry below it.
    navigator.popBackStack()
    navigator.navigate(
        if (viewModel.measurementType == MeasurementType.SHAFT
            && shaftState.type == ShaftType.TAPERED
        ) {
            // A tapered shaft goes to the shaft measurements screen. A housing or a cylindrical
            // shaft goes to the cylindrical measurements screen. Both receive the current
            // measurementType.
            ShaftMeasurementsScreenDestination(viewModel.measurementType)
        } else {
            HousingCylindricalMeasurementsDestination(viewModel.measurementType)
        }
    )
}

private fun updateMeasurementType(
    viewModel: HousingCylindricalViewModel,
    mountingComposition: MountingCompositionLocal,
    newValue: Int
) {
    // The selector index is used directly as a position in the sorted type list, so the titles
    // shown must be in the same order as that list. An index outside the list throws
    // IndexOutOfBoundsException.
    if (viewModel.measurementType == MeasurementType.SHAFT) {
        mountingComposition.updateShaft {
            type = ShaftType.sortedList[newValue]
        }
    } else {
        mountingComposition.updateHousing {
            type = HousingType.getSortedList()[newValue]
        }
    }
}
