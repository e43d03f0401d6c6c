/*
 * Shows the details screen for one bearing, found by its designation. BearingDetails wraps
 * BearingDetailsScreen in its own navigation host, so the screen can push an image preview
 * destination. The screen asks BearingDetailsViewModel for the data once, then follows the model's
 * view state, bearing data and error flag as lifecycle-aware state. While loading it shows a
 * full-screen spinner. Once data arrives it lays out a photo and title, optional purchase and
 * remanufacture buttons, a dimensions table built from DataRow, a calculations link and a pinned
 * instructions button, and it hands every click to a helper function together with the view model
 * and the current bearing data.
 */
package com.soltador.bearingassist.ui.bearings.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.NavGraphs
import com.soltador.bearingassist.ui.bearings.BearingsNavGraph
import com.soltador.bearingassist.ui.destinations.BearingDetailsScreenDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewBearingDetailsWrapperDestination
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.FullScreenLoading
import com.soltador.bearingassist.ui.shared.ImageWithPlaceholder
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.greyBase
import com.soltador.bearingassist.ui.theme.grayDark
import com.soltador.bearingassist.ui.theme.shapes
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.formatDouble

/**
 * Hosts the bearings graph with a fresh nav controller, so this host's back stack always starts at
 * the details screen. The caller leaves the screen only through onBack or onBackWithError.
 */
@Composable
fun BearingDetails(designation: String, onBack: () -> Unit, onBackWithError: (Boolean) -> Unit) {
    DestinationsNavHost(
        engine = rememberAnimatedNavHostEngine(),
        navGraph = NavGraphs.bearings,
        startRoute = BearingDetailsScreenDestination,
        navController = rememberNavController()) {
        // The destination is registered by a manual call because designation and the two callbacks
        // are not navigation arguments. The destinationsNavigator given by this scope is passed on
        // so the screen can open the image preview inside this host.
        composable(BearingDetailsScreenDestination) {
            BearingDetailsScreen(designation, onBack, onBackWithError, destinationsNavigator)
        }
    }
}

/**
 * Connects BearingDetailsViewModel to the UI: it triggers the load for designation, reports errors
 * through onBackWithError and renders whichever view state the model currently exposes.
 */
@BearingsNavGraph
@Destination
@Composable
fun BearingDetailsScreen(
    designation: String,
    onBack: () -> Unit,
    onBackWithError: (Boolean) -> Unit,
    destinationsNavigator: DestinationsNavigator,
) {
    val context = LocalContext.current
    val bearingDetailsViewModel = hiltViewModel<BearingDetailsViewModel>()
    // Each of these three flows is collected only while the lifecycle is at least STARTED, and
    // reading them through the by-delegates recomposes the screen whenever one emits.
    val viewState by bearingDetailsViewModel.viewState.collectAsStateWithLifecycle()
    val bearingData by bearingDetailsViewModel.bearingData.collectAsStateWithLifecycle()
    val hasError by bearingDetailsViewModel.hasError.collectAsStateWithLifecycle()

    val uriHandler = LocalUriHandler.current

    // Keyed on the navigator so the same lambda instance is reused across recompositions and is
    // rebuilt only if a different navigator arrives.
    val navigateToImagePreview: (String) -> Unit = remember(destinationsNavigator) {
        { imageUrl -> destinationsNavigator.navigate(ImagePreviewBearingDetailsWrapperDestination(imageUrl)) }
    }

    // Only the exact unit "in" maps to imperial; "mm", any other text or a null unit all fall back
    // to metric.
    val lengthUnit = if (bearingData.lengthUnit == "in") "imperial" else "metric"
    // The arguments fill the resource's format placeholders in this order, so the order must match
    // the string: unit system, then designation, then language code.
    val url = String.format(
        stringResource(R.string.calculations_bearing_select_url),
        lengthUnit,
        bearingData.designation,
        stringResource(R.string.language_code)
    )

    // Keyed on Unit, so the load runs once when the screen enters composition and is not repeated
    // on recomposition. A later change to designation does not trigger a new load here.
    LaunchedEffect(Unit) {
        bearingDetailsViewModel.getBearingData(designation)
    }

    // Restarts whenever hasError changes and checks the model's current value. A false value does
    // nothing, so the caller is only sent back when the flag turns true.
    LaunchedEffect(hasError) {
        if(bearingDetailsViewModel.hasError.value) {
            onBackWithError(true)
        }
    }

    Scaffold(topBar = {
        BAAppBar(
            title = stringResource(R.string.details_screen_title),
            onBack = onBack
        )
    }) { innerPadding ->
        Column(
            Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .background(white)
                .fillMaxSize()
        ) {
            // Any state other than these two renders nothing inside the column, leaving only the
            // app bar visible.
            when (viewState) {
                BearingDetailsState.LOADING -> {
                    FullScreenLoading()
                }

                BearingDetailsState.BEARING_DATA -> {
                    // weight(1f) gives this scrolling column all the height left over after
                    // BAButton is measured, so the button stays at the bottom while the details
                    // scroll above it.
                    Column(
                        Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Row(
                            Modifier.padding(
                                horizontal = dimensionResource(R.dimen.spacing_normal)
                            )
                        ) {
                            // Tapping the photo passes the preview navigator and the whole
                            // bearingData to imageClick, which chooses what to open.
                            ImageWithPlaceholder(
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.bearing_details_image))
                                    .padding(dimensionResource(R.dimen.spacing_half_up)),
                                imageUrl = bearingData.photoURL,
                                placeholder = painterResource(R.drawable.ic_bearings),
                                onClick = { imageClick(navigateToImagePreview, bearingData) })
                            Column(
                                Modifier.padding(
                                    start = dimensionResource(R.dimen.spacing_normal),
                                    top = dimensionResource(R.dimen.spacing_half)
                                )
                            ) {
                                Text(
                                    text = bearingData.designation,
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        fontSize = dimensionResource(R.dimen.bearing_designation_text_size).value.sp,
                                        fontWeight = FontWeight.Bold,
                                        lineHeight = dimensionResource(R.dimen.line_height_normal).value.sp
                                    )
                                )

                                // A null short description is shown as an empty line rather than
                                // the text "null".
                                Text(
                                    text = bearingData.shortDescription ?: "",
                                    style = MaterialTheme.typography.labelLarge
                                )
                            }
                        }

                        Row(
                            Modifier.padding(
                                horizontal = dimensionResource(R.dimen.spacing_normal)
                            )
                        ) {
                            // Each action button appears only when its URL is neither null nor
                            // empty. If both URLs are missing, this row is empty.
                            if (!bearingData.buyUrl.isNullOrEmpty()) {
                                BearingActionButton(
                                    painterIcon = painterResource(R.drawable.ic_shopping_cart),
                                    onClick = {
                                        purchaseClick(
                                            uriHandler,
                                            bearingDetailsViewModel,
                                            bearingData
                                        )
                                    },
                                    text = stringResource(R.string.purchase_button_title)
                                )
                            }
                            if (!bearingData.remanufactureUrl.isNullOrEmpty()) {
                                BearingActionButton(
                                    painterIcon = painterResource(R.drawable.ic_remanufacture),
                                    onClick = {
                                        remanufactureClick(
                                            uriHandler,
                                            bearingDetailsViewModel,
                                            bearingData
                                        )
                                    },
                                    text = stringResource(R.string.remanufacture_button_title)
                                )
                            }
                        }

                        // Separates the header and action buttons from the dimensions section;
                        // padding only at the start lets the line run to the right edge.
                        HorizontalDivider(
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_normal),
                                top = dimensionResource(R.dimen.spacing_quarter),
                                bottom = dimensionResource(R.dimen.spacing_half_up)
                            ),
                            thickness = dimensionResource(R.dimen.spacing_minuscule),
                            color = greyBase
                        )

                        Text(
                            text = stringResource(R.string.dimensions),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                                .padding(bottom = dimensionResource(R.dimen.spacing_half_up)),
                            style = MaterialTheme.typography.bodyLarge
                        )

                        Column(
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(R.dimen.spacing_normal)
                            ), horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Same image component as the photo, but with its own placeholder and
                            // ignoreTint set to true. A tap goes to the same imageClick with the
                            // same bearingData.
                            ImageWithPlaceholder(
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.bearing_dimensions_image))
                                    .padding(dimensionResource(R.dimen.spacing_half_up)),
                                imageUrl = bearingData.illustrationURL,
                                placeholder = painterResource(R.drawable.img_placeholder_dimensions),
                                ignoreTint = true,
                                onClick = { imageClick(navigateToImagePreview, bearingData) }
                            )

                            // The three length rows pass lengthUnit, which makes DataRow pick the
                            // decimal places: for example "in" gives 4, "mm" gives 3.
                            DataRow("d", bearingData.boreDiameter, bearingData.lengthUnit)
                            DataRow("D", bearingData.outerDiameter, bearingData.lengthUnit)
                            DataRow("B", bearingData.width, bearingData.lengthUnit)
                            // Weight uses its own unit field; any unit other than "in" or "mm" is
                            // formatted with 2 decimal places.
                            DataRow(
                                stringResource(R.string.details_screen_weight),
                                bearingData.weight,
                                bearingData.weightUnit
                            )
                            // The unit here comes from a string resource rather than the data, so
                            // this row is formatted with 2 decimal places unless that resource
                            // text is exactly "in" or "mm".
                            DataRow(
                                stringResource(R.string.details_screen_limited_speed),
                                bearingData.limitingSpeed,
                                stringResource(R.string.limiting_speed_unit)
                            )
                        }

                        // Last item inside the scroll area, so it scrolls with the dimensions and
                        // is not pinned.
                        CalculationsButton(
                            onClick = {
                                calculationsClick(
                                    context,
                                    bearingDetailsViewModel,
                                    bearingData
                                )
                            })
                    }

                    // Placed outside the weighted scroll column, so it always stays visible below
                    // the scrolling content.
                    BAButton(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_normal)),
                        label = stringResource(R.string.get_instructions_button_title),
                        onClick = {
                            instructionsClick(
                                context,
                                bearingDetailsViewModel,
                                bearingData
                            )
                        }
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Renders a compact icon-and-label action, both in the theme blue, that reacts to taps over its
 * clipped rounded shape.
 */
@Composable
fun BearingActionButton(
    painterIcon: Painter,
    text: String,
    onClick: () -> Unit,
) {
    val skfBlue = SKFBlue

    // The end padding is applied before clip and clickable, so the gap to the next button is not
    // part of the tap area. The ripple is bounded by the large shape.
    Row(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.spacing_quarter))
            .clip(shapes.large)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the label text next to the icon already names the
        // action.
        Icon(
            painter = painterIcon,
            contentDescription = null,
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_half_up))
                .size(dimensionResource(R.dimen.icon_size_medium)),
            tint = skfBlue
        )

        // The dimension resource's numeric value is reused as sp, so the text scales with the
        // user's font size while keeping the size defined for dp.
        Text(
            text = text,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.spacing_half_up)),
            color = skfBlue,
            fontSize = dimensionResource(R.dimen.font_normal).value.sp,
        )
    }
}

/**
 * Full-width row that works as a link, with the title on the left and a chevron pushed to the
 * right edge by SpaceBetween.
 */
@Composable
fun CalculationsButton(onClick: () -> Unit) {
    // The first padding sits outside clip and clickable and acts as a margin. The last vertical
    // padding sits inside, which enlarges the tap and ripple area around the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_normal),
                vertical = dimensionResource(R.dimen.spacing_half)
            )
            .clip(shapes.large)
            .clickable(onClick = onClick)
            .padding(vertical = dimensionResource(R.dimen.spacing_small)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.details_screen_calculation_title),
            fontSize = dimensionResource(R.dimen.font_large_up).value.sp,
        )
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = "chevron_right",
            Modifier
                .width(dimensionResource(R.dimen.icon_size_medium))
                .height(dimensionResource(R.dimen.icon_size_medium)),
            tint = grayDark
        )
    }
}

/**
 * Shows one labelled measurement followed by a divider. A missing value is shown as the
 * not-available text, and a present value is shown as a formatted number with its unit.
 */
@Composable
fun DataRow(measurementName: String, measurement: String?, unit: String?) {
    // Only the formatting lambda is remembered, keyed on value and unit. The formatting itself
    // runs each time the row recomposes with a non-empty value.
    val getMeasurementString: () -> String = remember(measurement, unit) {
        {
            val measurementDouble = measurement?.toDouble()
            // Decimal places depend only on the unit string. For example, measurement "25" with
            // unit "mm" becomes 25.0 formatted with 3 places, then a space and "mm".
            val decimalPlaces = when (unit) {
                "in" -> 4
                "mm" -> 3
                else -> 2
            }
            "${measurementDouble.formatDouble(decimalPlaces)} $unit"
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = measurementName,
            style = MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold
            )
        )

        Text(
            text = if (measurement.isNullOrEmpty()) stringResource(R.string.not_available) else
                getMeasurementString(),
            style = MaterialTheme.typography.labelMedium
        )
    }
    // Every DataRow ends with its own divider, so the table shows a line under each measurement,
    // including the last one.
    HorizontalDivider(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.spacing_half_up),
            bottom = dimensionResource(R.dimen.spacing_half_up)
        ),
        thickness = dimensionResource(R.dimen.spacing_minuscule),
        color = greyBase
    )
}
