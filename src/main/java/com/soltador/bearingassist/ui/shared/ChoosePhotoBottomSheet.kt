/*
 * Shows the two photo-source choices, gallery and camera, inside a bottom sheet. The caller passes
 * a MutableState that it shares with this sheet. The chosen source's callback runs first, then
 * that state is set to false to hide the sheet, and then a Firebase Analytics event is logged. The
 * event's "page" parameter comes from the ImageType, so analytics can tell which screen asked for
 * the image. ImagePickerButton draws each option as a full-width tappable row with an icon and a
 * label.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.util.Constants

/**
 * Nothing here reads shouldSheetBeVisible; it is only written to false, so showing the sheet is up
 * to the caller.
 */
@Composable
fun ChoosePhotoBottomSheet(
    shouldSheetBeVisible: MutableState<Boolean>,
    type: ImageType,
    takePhoto: () -> Unit,
    pickFromGallery: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.spacing_normal),
            bottom = dimensionResource(id = R.dimen.spacing_extra_large)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The when has no else branch, so it must cover every ImageType for the file to compile,
        // and a new type needs a page value here.
        val page = when (type) {
            ImageType.ASSET -> Constants.Companion.Params.Page.ASSETS.value
            ImageType.REPORT -> Constants.Companion.Params.Page.REPORT_HEADER.value
            ImageType.INFORMATION -> Constants.Companion.Params.Page.REPORT_IMAGES.value
        }
        // The remember keys mean the click lambda is rebuilt only when the sheet state, page or
        // callback changes, so recompositions reuse the same instance.
        ImagePickerButton(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_extra_large)),
            label = stringResource(id = R.string.create_report_add_photo_dialog_choose_from_gallery),
            iconSrc = ImageVector.vectorResource(id = R.drawable.ic_image),
            onClick = remember(shouldSheetBeVisible, page, pickFromGallery) {
                {
                    // The picker callback runs before the sheet is hidden and before the event is
                    // logged.
                    pickFromGallery()
                    shouldSheetBeVisible.value = false
                    val params = ParametersBuilder().apply {
                        param(key = "page", value = page)
                    }
                    // Both buttons send the same page parameter; only the event name tells gallery
                    // and camera apart.
                    Firebase.analytics.logEvent("add_gallery_image", params.bundle)
                }
            }
        )
        // This mirrors the gallery button but uses the camera callback, a smaller bottom padding
        // and the "add_camera_image" event.
        ImagePickerButton(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_large)),
            label = stringResource(id = R.string.create_report_add_photo_dialog_take_a_photo),
            iconSrc = ImageVector.vectorResource(id = R.drawable.ic_camera),
            onClick = remember(shouldSheetBeVisible, page, takePhoto) {
                {
                    takePhoto()
                    shouldSheetBeVisible.value = false
                    val params = ParametersBuilder().apply {
                        param(key = "page", value = page)
                    }
                    Firebase.analytics.logEvent("add_camera_image", params.bundle)
                }
            }
        )
    }
}

@Composable
fun ImagePickerButton(
    modifier: Modifier = Modifier,
    label: String,
    iconSrc: ImageVector,
    onClick: () -> Unit
) {
    // The caller's modifier comes before clickable, so its padding stays outside the tap area,
    // while the horizontal padding after clickable sits inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_large)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label also serves as the icon's content description.
        Icon(
            imageVector = iconSrc,
            contentDescription = label,
            modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_medium)),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_tiny)
            ),
            text = label,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
        )
    }
}
