/*
 * Shows the report-header step of a mounting report as a scrollable Compose screen built from
 * cards for asset, details, cover image, addressee and author. Data is read from the shared
 * mounting composition and every edit is written back through its updateDataModel, while
 * NewMountingViewModel handles team selection, image work and photo-upload failure signals. Asset
 * selection leaves through navigation and returns through the result recipient, which stores the
 * asset and its team. Whether the report state is EDIT decides which sections can be changed and
 * whether the cover photo or the image picker is shown.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.destinations.AssetSelectionMountingWrapperDestination
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel
import com.soltador.bearingassist.ui.new_mounting.information.report_header.layouts.AssetLayout
import com.soltador.bearingassist.ui.new_mounting.information.report_header.layouts.BADatePicker
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BASnackbarHost
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.shared.images_layout.ImagesLayout
import com.soltador.bearingassist.util.toMillis
import java.time.Instant
import java.time.ZoneOffset

/**
 * Screen-local UI state (date picker flag, image sheet flag, snackbar host) lives in remember
 * blocks, so it survives recomposition but not leaving this screen.
 */
@Composable
fun ReportHeaderScreen(
    viewModelStoreOwner: ViewModelStoreOwner, selectAssetResultRecipient: ResultRecipient<AssetSelectionMountingWrapperDestination, AssetSelectionArgs>,
    destinationsNavigator: DestinationsNavigator
) {
    // The view model is scoped to the passed owner rather than to this destination, so other
    // screens given the same owner share the same instance and its team and image state.
    val viewModel: NewMountingViewModel = hiltViewModel(viewModelStoreOwner)

    val mountingComposition = LocalMountingComposition.current

    // Reading value here makes the screen recompose whenever the shared data model emits a new
    // mounting.
    val mountingData = mountingComposition.dataModel.collectAsStateWithLifecycle().value

    val reportHeader = mountingData.information.reportHeader


    val reportState = mountingComposition.reportState.collectAsStateWithLifecycle().value
    // Any report state other than EDIT is treated as read-only.
    val isEditState = reportState == ReportState.EDIT


    val context = LocalContext.current

    val shouldDisplayImagePickerSheet = remember { mutableStateOf(false) }

    val snackbarHostState = remember { SnackbarHostState() }

    val shouldShowDatePicker = remember { mutableStateOf(false) }
    // The initial date is used only when the picker state is first created, so a later change to
    // mountingDate does not move the picker's selection.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = reportHeader.mountingDate.toMillis()
    )
    // Nothing is written when no date is selected. The millis are read at UTC so the stored day
    // matches the picked day, e.g. 86400000 becomes 1970-01-02 whatever the device zone.
    val handleDatePickerSuccess: () -> Unit = {
        datePickerState.selectedDateMillis?.let { millis ->
            mountingComposition.updateDataModel {
                // The nested copies replace only mountingDate and keep every other field of
                // information and reportHeader.
                information = information.copy(
                        reportHeader = information.reportHeader.copy(
                            mountingDate = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                        )
                    )
            }
        }
    }
    // Remembered per navigator so child layouts get the same lambda across recompositions.
    // onlyIfResumed = false lets the navigation run even when the lifecycle is not resumed, and
    // the analytics event is logged after the navigate call.
    val onNavigateToAsset = remember(destinationsNavigator) {
        {
            destinationsNavigator.navigate(
                AssetSelectionMountingWrapperDestination(),
                onlyIfResumed = false
            )

            Firebase.analytics.logEvent("report_add_asset", null)
        }
    }
    // Clearing the asset also resets the team to the default one, since the team otherwise follows
    // the selected asset.
    val onRemoveAsset = {
        mountingComposition.updateDataModel(ClearAssetUpdate)

        viewModel.setDefaultTeam()
    }

    //Asset has been selected
    selectAssetResultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> {
                // The returned args carry both the asset data and the team that comes with it.
                val value = result.value
                // The asset is written before the team is set, both from the same result value.
                mountingComposition.updateDataModel(SetAssetFromArgs(value))


                viewModel.setSelectedTeam(value.teamId, false)
            }
        }
    }

    // Keyed on Unit, the collector starts once and lives as long as this screen stays composed.
    // Any positive count shows one snackbar, and showSnackbar suspends until it is dismissed, so
    // the reset to 0 happens only afterwards. The 0 it emits is ignored by the check.
    LaunchedEffect(Unit) {
        val triggerPhotoUploadFailure = viewModel.triggerPhotoUploadFailure
        triggerPhotoUploadFailure.collect { failed ->
            if (failed > 0) {
                snackbarHostState.showSnackbar(context.getString(R.string.photo_upload_failed))
                triggerPhotoUploadFailure.value = 0
            }
        }
    }


    // The screen-level content description makes the whole screen findable through accessibility
    // semantics.
    Scaffold(modifier = Modifier.semantics {
        contentDescription = "Report Header Screen"
    }, topBar = {
        BAAppBar(title = stringResource(id = R.string.report_header), onBack = remember(destinationsNavigator) {
            { destinationsNavigator.navigateUp() }
        })
    }, snackbarHost = { BASnackbarHost(snackbarHostState = snackbarHostState) }) { innerPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberFocusableScrollState())
                .background(color = MaterialTheme.colorScheme.background)
                .padding(top = innerPadding.calculateTopPadding())
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_normal),
                    vertical = 0.dp
                )
                .padding(
                    top = dimensionResource(id = R.dimen.spacing_small),
                    bottom = dimensionResource(id = R.dimen.spacing_normal)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //Report actions
            ViewReportActionLayout(
                modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.spacing_tiny)
                )
            )

            //assets
            if (isEditState || mountingData.asset != null) {
                // In edit mode the asset layout is shown even without an asset so one can be
                // added. In view mode it appears only when an asset exists.
                AssetLayout(
                    asset = mountingData.asset,
                    onNavigate = onNavigateToAsset,
                    onRemove = onRemoveAsset,
                    isEdit = isEditState
                )
            }

            //issue number
            val reportNumberTitle = reportHeader.reportNumber?.let {
                "${stringResource(R.string.report_issue_number)}: $it"
            }

            // The cover photo is shown in the card header only in view mode and only when photo
            // data exists. In edit mode the image picker below takes its place.
            val reportCoverContent: (@Composable () -> Unit)? =
                if (!isEditState && reportHeader.photo.data != null) {
                    @Composable {
                        ReportHeaderPhoto(
                            reportHeader = reportHeader
                        )
                    }
                } else null
            // The details card gets the date-picker flag so its content can open the picker that
            // is composed at the end of this column.
            CardLayout(
                modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.spacing_tiny)
                ), label = reportNumberTitle, content = {
                ReportHeaderDetails(
                    reportHeader = reportHeader,
                    isEditState = isEditState,
                    source = context,
                    shouldShowDatePicker = shouldShowDatePicker,
                    mountingComposition = mountingComposition
                )
            }, enabled = isEditState, headerContent = reportCoverContent
            )

            // The cover image picker exists only in edit mode.
            if (isEditState) {
                // singleImage limits the picker to one report image. The current header photo is
                // always passed as the selection even when it holds no data.
                ImagesLayout(
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(id = R.dimen.spacing_tiny)
                        )
                        .padding(
                            top = dimensionResource(id = R.dimen.spacing_half)
                        ),
                    label = stringResource(id = R.string.cover_image_button_label),
                    singleImage = true,
                    type = ImageType.REPORT,
                    selectedImages = arrayListOf(
                        reportHeader.photo
                    ),
                    onImageClicked = remember(destinationsNavigator) {
                        // Keyed on the navigator so image clicks keep the same handler until the
                        // navigator changes.
                        ReportHeaderImageNavigation(destinationsNavigator)
                    },
                    imageHandler = viewModel,
                    sheetVisibility = shouldDisplayImagePickerSheet,
                    displayBottomSheet = remember(shouldDisplayImagePickerSheet) {
                        // The opener holds the same mutable flag that is passed as
                        // sheetVisibility, so opening the sheet is just setting that flag.
                        ImagePickerSheetOpener(shouldDisplayImagePickerSheet)
                    }
                )
            }

            // The addressee fields can be edited only in edit mode.
            CardLayout(
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(id = R.dimen.spacing_tiny)
                    ),
                label = stringResource(id = R.string.adressed_to),
                content = {
                    ReportHeaderAddressee(
                        reportHeader = reportHeader, isEditState = isEditState, mountingComposition = mountingComposition
                    )
                },
                enabled = isEditState
            )

            // The author fields follow the same edit-only rule as the addressee card.
            CardLayout(
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(id = R.dimen.spacing_tiny)
                    ),
                label = stringResource(id = R.string.written_by),
                content = {
                    ReportHeaderAuthor(
                        reportHeader = reportHeader, isEditState = isEditState, mountingComposition = mountingComposition
                    )
                },
                enabled = isEditState
            )

            // The dialog is composed only while the flag is true. BADatePicker gets the flag so it
            // can close itself, and the shared picker state keeps the last selection between
            // openings.
            if (shouldShowDatePicker.value) {
                BADatePicker(
                    shouldShowDatePicker = shouldShowDatePicker,
                    onSelect = handleDatePickerSuccess,
                    datePickerState = datePickerState
                )
            }
        }
    }
}
