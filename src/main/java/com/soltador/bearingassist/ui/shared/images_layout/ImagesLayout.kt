/*
 * Renders the image section of a screen, either as one image row or as a scrollable list of image
 * rows, from the images that carry data. In single mode, the first image with data is shown. If
 * there is none, an outlined camera button calls displayBottomSheet instead. In list mode, each
 * image with data gets its own row, keyed by id, and an empty list shows a placeholder. Every row
 * action (retry, rename, replace or delete) goes first to the picker state from
 * rememberImagePickerState. It then logs an analytics event tagged with a page name derived from
 * the image type.
 */
package com.soltador.bearingassist.ui.shared.images_layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.tbd.ImageHandler
import com.soltador.bearingassist.ui.shared.BAOutlinedButton
import com.soltador.bearingassist.ui.shared.InformationLayout
import com.soltador.bearingassist.ui.shared.images_layout.factory.rememberImagePickerState
import com.soltador.bearingassist.ui.shared.images_layout.layouts.ImageRowLayout
import com.soltador.bearingassist.util.Constants

/**
 * label and displayBottomSheet are used only by the single-mode add button, and canAddImages only
 * affects list mode. sheetVisibility and imageHandler are only handed to the picker state.
 */
@Composable
fun ImagesLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onImageClicked: ((ImageModel) -> Unit)? = null,
    label: String,
    singleImage: Boolean = false,
    displayBottomSheet: () -> Unit,
    type: ImageType,
    selectedImages: List<ImageModel>,
    sheetVisibility: MutableState<Boolean>,
    imageHandler: ImageHandler,
    canAddImages: Boolean = true,
) {
    // The picker state receives the unfiltered selectedImages, including entries whose data is
    // null, which the rows below never show.
    val imagePickerState = rememberImagePickerState(
        selectedImages = selectedImages,
        type = type,
        sheetVisibility = sheetVisibility,
        imageHandler = imageHandler
    )
    // Because this when is an expression with no else branch, it must name every ImageType, so a
    // new type needs a branch here. For example, INFORMATION maps to the report-images page.
    val pageNameAnalytics = when (type) {
        ImageType.ASSET -> Constants.Companion.Params.Page.ASSETS.value
        ImageType.INFORMATION -> Constants.Companion.Params.Page.REPORT_IMAGES.value
        ImageType.REPORT -> Constants.Companion.Params.Page.REPORT_HEADER.value
    }
    // Images without data are dropped in both modes. For example, three selected images with one
    // null data give two rows in list mode, or the first of those two in single mode.
    val filteredImages = selectedImages.filter { it.data != null }
    if (singleImage) {
        if (filteredImages.isNotEmpty()) {
            // Only the first remaining image is rendered, and any further images with data are not
            // shown in this mode.
            val image = filteredImages[0]
            ImageRowLayout(
                modifier = modifier,
                enabled = enabled,
                image = image,
                onImageClicked = onImageClicked,
                retry = {
                    imagePickerState.retry(it)
                    Firebase.analytics.logEvent("retry_image") {
                        // The same four event names are used across all screens, and only this
                        // page parameter tells them apart. Each event is logged after the picker
                        // call returns.
                        param("page", pageNameAnalytics)
                    }
                },
                rename = {
                    imagePickerState.rename(it)
                    Firebase.analytics.logEvent("rename_image") {
                        param("page", pageNameAnalytics)
                    }
                },
                replace = {
                    imagePickerState.replace(it)
                    Firebase.analytics.logEvent("replace_image") {
                        param("page", pageNameAnalytics)
                    }
                },
                delete = {
                    imagePickerState.delete(it)
                    Firebase.analytics.logEvent("delete_image") {
                        param("page", pageNameAnalytics)
                    }
                }
            )
        } else {
            // This also appears when selectedImages is non-empty but every entry lacks data.
            // Clicking it only calls displayBottomSheet and does not touch the picker state.
            BAOutlinedButton(
                modifier = modifier,
                leadingIcon = ImageVector.vectorResource(R.drawable.ic_camera),
                label = label,
                onClick = displayBottomSheet
            )
        }
    } else {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.spacing_normal),
                top = dimensionResource(R.dimen.spacing_normal),
                end = dimensionResource(R.dimen.spacing_normal),
                bottom = dimensionResource(R.dimen.spacing_extreme)
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.spacing_half)
            )
        ) {
            // When images cannot be added, a leading spacer item is placed before the rows or the
            // placeholder; it is the only item that depends on canAddImages apart from the
            // empty-state icon and text.
            // The view-state action row that lets a permitted user switch to editing.
            item(content = ComposableSingletonsImagesLayout.lambda1)
            if (!canAddImages)
                item {
                    Spacer40()
                }
            if (filteredImages.isNotEmpty()) {
                // Keying by id lets animateItemPlacement move an existing row when the list
                // changes instead of recreating it. Ids must be unique within filteredImages,
                // because LazyColumn rejects duplicate keys.
                items(
                    items = filteredImages,
                    key = { it.id }
                ) { image ->
                    ImageRowLayout(
                        modifier = Modifier.animateItemPlacement(),
                        enabled = enabled,
                        image = image,
                        onImageClicked = onImageClicked,
                        retry = {
                            imagePickerState.retry(it)
                            Firebase.analytics.logEvent("retry_image") {
                                param("page", pageNameAnalytics)
                            }
                        },
                        rename = {
                            imagePickerState.rename(it)
                            Firebase.analytics.logEvent("rename_image") {
                                param("page", pageNameAnalytics)
                            }
                        },
                        replace = {
                            imagePickerState.replace(it)
                            Firebase.analytics.logEvent("replace_image") {
                                param("page", pageNameAnalytics)
                            }
                        },
                        delete = {
                            imagePickerState.delete(it)
                            Firebase.analytics.logEvent("delete_image") {
                                param("page", pageNameAnalytics)
                            }
                        }
                    )
                }
            } else {
               // canAddImages picks the icon and description together. When it is true, the
               // placeholder shows the camera icon with the empty-state description. When it is
               // false, it shows the image icon with the view-mode description. The title stays
               // the same in both cases.
               val icon =
                    if (canAddImages) R.drawable.ic_camera else R.drawable.ic_image
                val descriptionId =
                    if (canAddImages) R.string.images_placeholder_empty_description else R.string.images_placeholder_view_mode_description
                // The placeholder is a single item placed after the leading items, so it shows
                // only when no image has data.
                item {
                    InformationLayout(
                        icon = ImageVector.vectorResource(icon),
                        title = stringResource(R.string.no_images),
                        description = stringResource(descriptionId)
                    )
                }
            }
        }
    }
}
