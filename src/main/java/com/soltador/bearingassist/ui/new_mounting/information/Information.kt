/*
 * Renders a mounting's information screen as one scrolling column. PDF loading state comes from
 * the shared NewMountingViewModel, and authentication and the data model come from the mounting
 * composition local. Authenticated users see cards for report and sharing and for notes and
 * images, plus a PDF export action once the data model has an id. Unauthenticated users see an
 * authentication prompt only when hasInitialPosition is false. Navigation callbacks open the
 * matching destinations, and export is requested by emitting on the view model's triggerExportPdf.
 */
package com.soltador.bearingassist.ui.new_mounting.information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.destinations.ImagesScreenDestination
import com.soltador.bearingassist.ui.destinations.NotesScreenDestination
import com.soltador.bearingassist.ui.destinations.ReportHeaderScreenDestination
import com.soltador.bearingassist.ui.destinations.SharedWithScreenDestination
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel
import com.soltador.bearingassist.ui.new_mounting.information.layouts.InformationItem
import com.soltador.bearingassist.ui.new_mounting.information.layouts.PhotosPreviewLayout
import com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTA
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.shared.action_layout.variants.CreatePdfActionLayout
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.theme.grayBlue
import com.soltador.bearingassist.util.Constants
import kotlinx.coroutines.launch

@Composable
fun InformationLayout(
    storeOwner: ViewModelStoreOwner,
    destinationsNavigator: DestinationsNavigator,
) {
    // This scope is tied to the composition and cancelled when this layout leaves it, so a pending
    // export emit does not outlive the screen.
    val coroutineScope = rememberCoroutineScope()
    // Resolving the view model through the passed store owner makes this layout share one instance
    // with any other screen that uses the same owner.
    val viewModel: NewMountingViewModel = hiltViewModel(storeOwner)

    // Collection runs only while the lifecycle is at least started, and each new value recomposes
    // the readers of these states.
    val isLoadingPdf = viewModel.isLoadingPdf.collectAsStateWithLifecycle()
    val mountingState = localMountingComposition.current

    val isAuthenticatedState = mountingState.authenticated.collectAsStateWithLifecycle()
    val dataModelState = mountingState.dataModel.collectAsStateWithLifecycle()
    // Photos are read from the current data model value, so they update whenever dataModel emits a
    // new model.
    val photos = dataModelState.value.information.photos

    // Keying remember on the navigator keeps the same lambda across recompositions and rebuilds it
    // only if a different navigator is passed; the next three callbacks follow the same rule.
    val onNavigateToReportHeader = remember(destinationsNavigator) {
        { destinationsNavigator.navigate(ReportHeaderScreenDestination) }
    }

    val onNavigateToShareOptions = remember(destinationsNavigator) {
        { destinationsNavigator.navigate(SharedWithScreenDestination) }
    }

    val onNavigateToNotes = remember(destinationsNavigator) {
        { destinationsNavigator.navigate(NotesScreenDestination) }
    }

    val onNavigateToImages = remember(destinationsNavigator) {
        { destinationsNavigator.navigate(ImagesScreenDestination) }
    }

    // Modifier order matters: the background is drawn under the padding, and both paddings sit
    // outside verticalScroll, so they stay fixed while the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(grayBlue)
            .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
            .padding(
                top = dimensionResource(R.dimen.spacing_normal),
                bottom = dimensionResource(R.dimen.spacing_extra_large),
            )
            .verticalScroll(
                state = rememberFocusableScrollState(),
            )
    ) {


        ViewReportActionLayout(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_small))
        )

        if(isAuthenticatedState.value){
            CardLayout(
                label = stringResource(id = R.string.information_report_and_sharing)
            ){
                InformationItem(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.spacing_half)),
                    label = stringResource(id = R.string.report_header),
                    iconResId = R.drawable.ic_report_variant,
                    onClick = onNavigateToReportHeader
                )

                val sharedWithTitle = stringResource(id = R.string.information_shared_with)
                // Only checked members are counted, and the count is recomputed each time this
                // card recomposes.
                val allSharesSelected = viewModel.getMembers().filter { it.checked }
                val sharesCount = allSharesSelected.size
                // Singular and plural are chosen by hand: 0 gives "0 people", 1 gives "1 person"
                // and 3 gives "3 people".
                val shareDescription =
                    if(sharesCount != 1) "$sharesCount ${stringResource(id = R.string.people)}"
                    else "$sharesCount ${stringResource(id = R.string.person)}"

                InformationItem(
                    label = "$sharedWithTitle: $shareDescription",
                    iconResId = R.drawable.ic_share,
                    onClick = onNavigateToShareOptions
                )
            }

            CardLayout(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_small)),
                label = stringResource(id = R.string.information_notes_and_images)
            ){
                InformationItem(
                    modifier = Modifier
                        .padding(
                            bottom = dimensionResource(R.dimen.spacing_tiny)
                        ),
                    label = stringResource(id = R.string.create_report_notes_section_title),
                    iconResId = R.drawable.ic_content,
                    onClick = onNavigateToNotes
                )
                val photosCount = photos.size
                // The count is passed twice, once to pick the plural form and once as the format
                // argument inserted into the text.
                val photoCountString = pluralStringResource(id = R.plurals.images_count, count = photosCount, photosCount)
                // The photo collection is turned into a list so the emptiness check and the
                // preview both work on the same list.
                val photosList = photos.toList()
                InformationItem(
                    label = photoCountString,
                    iconResId = R.drawable.ic_image,
                    onClick = onNavigateToImages,
                    // The preview is only shown when there are photos
                    additionalContent = if (photosList.isNotEmpty()) {
                        { PhotosPreviewLayout(imagesList = photosList) }
                    } else null
                )
            }

            // The export action is offered only when the data model has a non-null id.
            if(dataModelState.value.id != null){
                CreatePdfActionLayout(
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.spacing_normal)
                        ),
                    loading = isLoadingPdf.value,
                    onClick = {
                        coroutineScope.launch {
                            // Because emit is a suspend call, it runs in the remembered coroutine
                            // scope instead of directly inside the click handler.
                            viewModel.triggerExportPdf.emit(Unit)
                        }
                    }
                )
            }

        }
        else if (viewModel.hasInitialPosition == false){
            // Comparing with false means the prompt is hidden when hasInitialPosition is null as
            // well as when it is true.
            AuthenticationCTA(eventPage = Constants.Companion.Params.Page.NEW_MOUNTING_INFORMATION)
        }
    }
}
