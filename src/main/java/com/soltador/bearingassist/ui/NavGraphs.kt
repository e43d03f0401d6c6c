/*
 * Declares the app's fixed navigation graphs as NavGraph values: a root graph that starts at
 * NewMountingScreenDestination and nests the more graph, plus separate assets and bearings graphs.
 * Each graph lists its start destination among its destinations, so the start screen appears in
 * its destinationsByRoute map. A screen used in more than one flow appears as a distinct
 * destination object in each graph, such as the AssetsWrapper and MountingWrapper variants of
 * asset selection and creation.
 */
package com.soltador.bearingassist.ui

import com.soltador.bearingassist.ui.destinations.AssetCreationAssetsWrapperDestination
import com.soltador.bearingassist.ui.destinations.AssetCreationMountingWrapperDestination
import com.soltador.bearingassist.ui.destinations.AssetSelectionAssetsWrapperDestination
import com.soltador.bearingassist.ui.destinations.AssetSelectionMountingWrapperDestination
import com.soltador.bearingassist.ui.destinations.BearingDetailsDestination
import com.soltador.bearingassist.ui.destinations.BearingDetailsScreenDestination
import com.soltador.bearingassist.ui.destinations.BearingPositionScreenDestination
import com.soltador.bearingassist.ui.destinations.BearingsPageDestination
import com.soltador.bearingassist.ui.destinations.BearingsPageWrapperDestination
import com.soltador.bearingassist.ui.destinations.DisMountingDestination
import com.soltador.bearingassist.ui.destinations.GetDismountInstructionsDestination
import com.soltador.bearingassist.ui.destinations.GetMountInstructionsDestination
import com.soltador.bearingassist.ui.destinations.HousingCylindricalDimensionsDestination
import com.soltador.bearingassist.ui.destinations.HousingCylindricalMeasurementsDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewAssetsWrapperDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewBearingDetailsWrapperDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewMountingsWrapperDestination
import com.soltador.bearingassist.ui.destinations.ImagesScreenDestination
import com.soltador.bearingassist.ui.destinations.InstructionsLayoutDestination
import com.soltador.bearingassist.ui.destinations.MeasureTypeSelectScreenDestination
import com.soltador.bearingassist.ui.destinations.MoreGraphStartScreenDestination
import com.soltador.bearingassist.ui.destinations.NewMountingDestination
import com.soltador.bearingassist.ui.destinations.NewMountingScreenDestination
import com.soltador.bearingassist.ui.destinations.NotesScreenDestination
import com.soltador.bearingassist.ui.destinations.OtherBearingScreenDestination
import com.soltador.bearingassist.ui.destinations.ReportHeaderScreenDestination
import com.soltador.bearingassist.ui.destinations.ReportsPageDestination
import com.soltador.bearingassist.ui.destinations.ScanBearingScreenDestination
import com.soltador.bearingassist.ui.destinations.ShaftBlueCheckScreenDestination
import com.soltador.bearingassist.ui.destinations.ShaftMeasurementsScreenDestination
import com.soltador.bearingassist.ui.destinations.SharedWithScreenDestination
import com.soltador.bearingassist.ui.destinations.TeamDetailsScreenDestination
import com.soltador.bearingassist.ui.destinations.TeamsListDestination
import com.soltador.bearingassist.ui.destinations.WebViewScreenDestination

/**
 * As an object, its properties are initialized top to bottom on first access to NavGraphs, so a
 * graph can only refer to graphs declared above it.
 */
@Suppress("ObjectPropertyName")
object NavGraphs {

    /**
     * Must stay above root, because root's initializer reads moreGraph and would otherwise find it
     * not yet initialized. Its single destination is also its start route.
     */
    val moreGraph = NavGraph(
        route = "more_graph",
        startRoute = MoreGraphStartScreenDestination,
        destinations = listOf(MoreGraphStartScreenDestination),
    )

    /**
     * Starts at asset selection and holds the AssetsWrapper variants of selection, creation and
     * image preview. Root holds the MountingWrapper variants of selection and creation and
     * ImagePreviewMountingsWrapperDestination instead. This graph is not among root's
     * nestedNavGraphs.
     */
    val assets = NavGraph(
        route = "assets",
        startRoute = AssetSelectionAssetsWrapperDestination,
        destinations = listOf(
            AssetSelectionAssetsWrapperDestination,
            AssetCreationAssetsWrapperDestination,
            ImagePreviewAssetsWrapperDestination,
        ),
    )

    /**
     * Starts at the bearing list. All four destinations here have entries in the navArgs tables,
     * so each can have its arguments resolved by class. Root holds BearingsPageWrapperDestination
     * and BearingDetailsDestination rather than these bearing screens.
     */
    val bearings = NavGraph(
        route = "bearings",
        startRoute = BearingsPageDestination,
        destinations = listOf(
            BearingsPageDestination,
            BearingDetailsScreenDestination,
            ImagePreviewBearingDetailsWrapperDestination,
            WebViewScreenDestination,
        ),
    )

    // Declared after moreGraph, which it nests
    val root = NavGraph(
        route = "root",
        startRoute = NewMountingScreenDestination,
        nestedNavGraphs = listOf(moreGraph),
        destinations = listOf(
            AssetSelectionMountingWrapperDestination,
            AssetCreationMountingWrapperDestination,
            BearingsPageWrapperDestination,
            BearingDetailsDestination,
            TeamDetailsScreenDestination,
            TeamsListDestination,
            OtherBearingScreenDestination,
            ScanBearingScreenDestination,
            GetMountInstructionsDestination,
            GetDismountInstructionsDestination,
            NewMountingDestination,
            NewMountingScreenDestination,
            DisMountingDestination,
            ImagePreviewMountingsWrapperDestination,
            ImagesScreenDestination,
            NotesScreenDestination,
            ReportHeaderScreenDestination,
            SharedWithScreenDestination,
            InstructionsLayoutDestination,
            BearingPositionScreenDestination,
            MeasureTypeSelectScreenDestination,
            HousingCylindricalDimensionsDestination,
            HousingCylindricalMeasurementsDestination,
            ShaftBlueCheckScreenDestination,
            ShaftMeasurementsScreenDestination,
            ReportsPageDestination,
        ),
    )

}
