/*
 * Builds the screen for creating an asset, with two navigation entry points that differ only in
 * which image preview destination they open; both delegate to AssetCreationScreen. The screen
 * takes a Hilt view model that holds the form's photo, asset id, description and team, and the
 * input composables read from and write to it directly. While the screen is shown, it collects the
 * view model's onCreationSuccess flow and hands each value back through the result navigator.
 * Pressing back checks whether any content was entered; if so, a destructive discard dialog opens,
 * and confirming it pops the back stack.
 */
package com.soltador.bearingassist.ui.assets.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.assets.AssetsNavGraph
import com.soltador.bearingassist.ui.destinations.ImagePreviewAssetsWrapperDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewMountingsWrapperDestination
import com.soltador.bearingassist.ui.shared.ActionTextButton
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.InputField
import com.soltador.bearingassist.ui.shared.images_layout.ImagesLayout
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.theme.greyDarkest
import kotlinx.coroutines.launch

/**
 * Entry point for the assets graph. Tapping a photo opens ImagePreviewAssetsWrapperDestination
 * with the image and the flag.
 */
@AssetsNavGraph
@Composable
fun AssetCreationAssetsWrapper(
    destinationsNavigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<AssetSelectionArgs>,
) {
    // The remember is keyed on the navigator, so the same lambda instance is reused across
    // recompositions until the navigator changes. This gives AssetCreationScreen a stable
    // parameter.
    val navigateToImagePreview = remember(destinationsNavigator) {
        { image: ImageModel, isTablet: Boolean ->
            destinationsNavigator.navigate(
                ImagePreviewAssetsWrapperDestination(image, isTablet)
            )
        }
    }
    AssetCreationScreen(
        destinationsNavigator = destinationsNavigator,
        resultNavigator = resultNavigator,
        navigateToImagePreview = navigateToImagePreview,
    )
}

/**
 * Same screen and view model type as the assets entry point, but previews go to
 * ImagePreviewMountingsWrapperDestination.
 */
@Composable
fun AssetCreationMountingWrapper(
    destinationsNavigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<AssetSelectionArgs>,
) {
    val navigateToImagePreview = remember(destinationsNavigator) {
        { image: ImageModel, isTablet: Boolean ->
            destinationsNavigator.navigate(
                ImagePreviewMountingsWrapperDestination(image, isTablet)
            )
        }
    }
    AssetCreationScreen(
        destinationsNavigator = destinationsNavigator,
        resultNavigator = resultNavigator,
        navigateToImagePreview = navigateToImagePreview,
    )
}

/**
 * The opt-in is needed for testTagsAsResourceId in the Scaffold's semantics.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AssetCreationScreen(
    destinationsNavigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<AssetSelectionArgs>,
    navigateToImagePreview: (image: ImageModel, isTablet: Boolean) -> Unit,
) {
    // hiltViewModel is scoped to the current navigation back stack entry, so the form state lives
    // as long as that entry, not just this composition.
    val viewModel = hiltViewModel<AssetCreationViewModel>()
    // Visibility of the image picker sheet. The add-photo action sets it to true, and ImagesLayout
    // receives the same MutableState as sheetVisibility.
    var shouldDisplayImagePickerSheet = remember { mutableStateOf(false) }
    // Only onBack sets this to true. BAAlertDialog receives the same state object.
    val shouldDisplayDiscardAlert = remember { mutableStateOf(false) }
    // The app bar uses this for back. With empty content it leaves at once; otherwise it shows the
    // discard dialog instead of popping.
    val onBack: () -> Unit = {
        if (!viewModel.isContentEmpty()) {
            shouldDisplayDiscardAlert.value = true
        } else {
            destinationsNavigator.popBackStack()
        }
    }

    // The Unit key makes the effect start once, when the screen enters composition. It is
    // cancelled when the screen leaves, which also ends the result collection.
    LaunchedEffect(key1 = Unit) {
        launch {
            // This suspends for as long as the effect runs, because collecting the flow does not
            // return on its own.
            resultNavigator.observeResults(viewModel)
        }
    }

    // testTagsAsResourceId exposes the test tags of this subtree as resource ids, so UI automation
    // tools can find the views.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            BAAppBar(
                onBack = onBack,
                actionIcons = listOf(
                    {
                        // This is the only action icon, the save button.
                        topBarActions(viewModel)
                    }
                ),
                title = stringResource(R.string.create_report_asset_label)
            )
        },
        content = { paddingValues: PaddingValues ->
            Column(
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding())
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_normal)
                    )
                    .verticalScroll(rememberFocusableScrollState())
            ) {
                // The photo card is the only card that passes hasSpacer = true.
                CardLayout(
                    modifier = Modifier.padding(
                        vertical = dimensionResource(R.dimen.spacing_half)
                    ),
                    label = stringResource(R.string.asset_photo_header),
                    hasSpacer = true
                ) {
                    // The sheet flag is passed down so the photo layout can both open and observe
                    // the picker sheet.
                    assetPhotoContent(
                        viewModel = viewModel,
                        navigateToImagePreview = navigateToImagePreview,
                        shouldDisplayImagePickerSheet = shouldDisplayImagePickerSheet
                    )
                }
                CardLayout(
                    modifier = Modifier.padding(
                        vertical = dimensionResource(R.dimen.spacing_half)
                    ),
                    label = stringResource(R.string.asset_information_header)
                ) {
                    assetInformationContent(viewModel)
                }
                // A centred hint shown below both cards, in the darkest grey.
                Text(
                    text = stringResource(R.string.create_asset_hint),
                    color = greyDarkest,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.Medium
                    )
                )

                // The dialog is in the composition only while the flag is true.
                if (shouldDisplayDiscardAlert.value) {
                    BAAlertDialog(
                        title = stringResource(
                            R.string.create_report_cancel_confirmation_dialog_negative_button
                        ),
                        bodyText = discardAlertBody,
                        shouldDisplayAlert = shouldDisplayDiscardAlert,
                        isDestructive = true,
                        negativeButtonText = stringResource(
                            R.string.create_report_cancel_confirmation_dialog_negative_button
                        ),
                        positiveButtonText = stringResource(
                            R.string.create_report_cancel_confirmation_dialog_positive_button
                        ),
                        callback = remember(destinationsNavigator) {
                            // Keyed on the navigator, so the confirm callback is created once per
                            // navigator and not on every recomposition.
                            discardAlertDismiss(destinationsNavigator)
                        }
                    )
                }
            }
        }
    )
}

// Hands each created asset back to the screen that opened the creation, which leaves it.
private suspend fun ResultBackNavigator<AssetSelectionArgs>.observeResults(viewModel: AssetCreationViewModel) {
    // Each emission calls navigateBack with that value as the result. That pops this screen, which
    // cancels the surrounding LaunchedEffect and ends the collection.
    viewModel.onCreationSuccess.collect { navigateBack(it) }
}

// Save: createAsset checks the fields itself and says which are missing.
@Composable
private fun topBarActions(viewModel: AssetCreationViewModel) {
    // The method reference passes createAsset as a no-argument click handler.
    ActionTextButton(
        onClick = viewModel::createAsset,
        text = stringResource(R.string.save),
    )
}

// One optional photo; the view model keeps at most one.
@Composable
private fun assetPhotoContent(
    viewModel: AssetCreationViewModel,
    navigateToImagePreview: (image: ImageModel, isTablet: Boolean) -> Unit,
    shouldDisplayImagePickerSheet: MutableState<Boolean>,
) {
    // singleImage limits the layout to one photo. The view model is both the source of
    // selectedImages and the imageHandler that receives image changes. Tapping an image passes the
    // result of isThumbnail() as the preview's second argument.
    ImagesLayout(
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_normal)),
        onImageClicked = { navigateToImagePreview(it, it.isThumbnail()) },
        label = stringResource(R.string.add_photo_button),
        singleImage = true,
        displayBottomSheet = { shouldDisplayImagePickerSheet.value = true },
        type = ImageType.ASSET,
        selectedImages = viewModel.selectedImages,
        sheetVisibility = shouldDisplayImagePickerSheet,
        imageHandler = viewModel,
    )
}

// The asset's id and description, and the team it is created in.
@Composable
private fun assetInformationContent(viewModel: AssetCreationViewModel) {
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_normal)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half)),
    ) {
        // Each edit is written straight back to viewModel.assetId, and the field shows whatever
        // the view model holds.
        InputField(
            label = stringResource(R.string.create_asset_asset_id_label),
            input = viewModel.assetId,
            onInputChange = { viewModel.assetId = it },
        )
        // lastElement marks this field as the last input in the column.
        InputField(
            label = stringResource(R.string.description),
            input = viewModel.description,
            lastElement = true,
            onInputChange = { viewModel.description = it },
        )
        // options is mapped in order from viewModel.teams, so selectedIndex and onSelect refer to
        // positions in that list. While selectedTeam is null, the label falls back to the
        // select-team string.
        BAPicker(
            type = PickerType.BOTTOM_SHEET_DETAILED,
            label = viewModel.selectedTeam?.label ?: stringResource(R.string.select_team),
            description = stringResource(R.string.report_details_team_label),
            icon = ImageVector.vectorResource(R.drawable.ic_people),
            options = viewModel.teams.map { it.label },
            selectedIndex = viewModel.selectedTeamIndex.intValue,
            onSelect = { viewModel.selectedTeamIndex.intValue = it },
        )
    }
}

private val discardAlertBody: String
    @Composable get() = stringResource(R.string.mounting_unsaved_changes_dialog_message)

// Discarding leaves the screen without creating anything.
private fun discardAlertDismiss(destinationsNavigator: DestinationsNavigator): () -> Unit = {
    destinationsNavigator.popBackStack()
}
