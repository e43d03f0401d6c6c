/*
 * Renders one image entry as a tappable card row with an optional cropped thumbnail decoded from
 * the image's raw data, its title with an upload-status badge, and a trailing control that is
 * either a progress spinner or a menu trigger. The row and the contextual dropdown share one
 * remembered expanded flag: the "more" icon flips it, and ContextualDropdown receives the same
 * state object. Every action (click, retry, rename, replace, delete) is handed back to the caller
 * together with the image. Beyond that flag, the composable keeps no state of its own.
 */
package com.soltador.bearingassist.ui.shared.images_layout.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.ContextualDropdown
import com.soltador.bearingassist.ui.shared.ContextualDropdownParams
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.error
import com.soltador.bearingassist.ui.theme.success
import com.soltador.bearingassist.util.toBitmap

/**
 * Representation of one image.
 */
@Composable
fun ImageRowLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    image: ImageModel,
    onImageClicked: ((ImageModel) -> Unit)? = null,
    retry: (ImageModel) -> Unit,
    rename: (ImageModel) -> Unit,
    replace: (ImageModel) -> Unit,
    delete: (ImageModel) -> Unit,
) {



    // The Box wraps both the card and the dropdown, so they share the caller's modifier and the
    // same parent.
    Box(modifier = modifier) {
        // remember keeps the open or closed flag across recompositions. Because it is a
        // MutableState object and not a plain Boolean, passing it to ContextualDropdown lets a
        // toggle here recompose the menu.
        val expanded = remember {
            mutableStateOf(false)
        }
        // When onImageClicked is null, the card still gets a click handler, and that handler does
        // nothing.
        CardLayout(
            onClick = { onImageClicked?.invoke(image) }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.spacing_normal)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If data is null, or toBitmap yields null, imageBitmap is null and no thumbnail
                // is drawn.
                val imageBitmap = image.data?.toBitmap()

                // Without a bitmap, the thumbnail is left out entirely rather than reserving
                // space, so the text column starts right at the row's padding.
                if (imageBitmap != null) {
                    Image(
                        bitmap = imageBitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .requiredSize(
                                dimensionResource(id = R.dimen.thumbnail_size_small),
                                dimensionResource(id = R.dimen.thumbnail_size_small)
                            )
                            .clip(shape = MaterialTheme.shapes.large),
                        contentScale = ContentScale.Crop,
                    )
                }

                // weight(1f) gives the column all the width left over after the thumbnail and the
                // trailing control, which pushes the control to the row's end.
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal))
                        .weight(1f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_minuscule))
                ) {
                    // ifBlank covers both empty and whitespace-only titles, so a title of "   "
                    // shows the no-title string.
                    Text(
                        text = image.title.ifBlank {
                            stringResource(R.string.mounting_journal_report_no_title)
                        },
                        style = MaterialTheme.typography.bodyMedium,
                        color = black
                    )
                    // Only the two finished states get a badge, while UPLOADING and any other
                    // state show just the title. The if has no braces, so it governs only the Row
                    // that follows.
                    if(image.state in listOf(ImageState.UPLOADED, ImageState.FAILED))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                dimensionResource(
                                    id = R.dimen.spacing_quarter
                                )
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The outer check narrows the state to UPLOADED or FAILED, so each
                            // else branch in this badge means FAILED. Color.Unspecified keeps the
                            // drawable's own colors untinted.
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    id = when (image.state) {
                                        ImageState.UPLOADED -> R.drawable.ic_check_circle
                                        else -> R.drawable.ic_warning_diamond
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(
                                    dimensionResource(id = R.dimen.icon_size_small_to_tiny)
                                ),
                                tint = Color.Unspecified
                            )
                            Text(
                                text = when (image.state) {
                                    ImageState.UPLOADED -> "Uploaded"
                                    else -> "Failed to upload"
                                },
                                style = MaterialTheme.typography.labelMedium,
                                color = when (image.state) {
                                    ImageState.UPLOADED -> success
                                    else -> error
                                }
                            )
                        }
                }

                // When enabled is false, no trailing control is drawn and the menu cannot be
                // opened from this row, but the card click still fires.
                if (enabled) {
                    // While uploading, the spinner takes the place of the menu icon, so the flag
                    // cannot be toggled until the state changes. A menu that was already open
                    // keeps its expanded value.
                    if(image.state == ImageState.UPLOADING)
                    {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(dimensionResource(id = R.dimen.icon_size_big))
                        )
                    }
                    else {
                        // clip comes before clickable so the touch ripple is circular. padding
                        // comes after clickable so the tappable area extends around the icon.
                        Icon(
                            imageVector = Icons.Filled.MoreHoriz,
                            contentDescription = "more_icon",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    // The flag is toggled rather than set to true, so a second tap
                                    // closes the menu.
                                    expanded.value = !expanded.value
                                }
                                .padding(dimensionResource(id = R.dimen.spacing_half)),
                        )
                    }
                }
            }
        }
        // The dropdown is composed whatever the values of enabled or state, and expanded decides
        // what it receives. Retry's visibilityCondition is a lambda that is true only while
        // image.state is FAILED. Delete is passed isEmphasized = true. Each onClick returns this
        // row's image to the matching caller callback.
        ContextualDropdown(
            image,
            expanded,
            listOf(
                ContextualDropdownParams(
                    R.string.team_details_header_button_title,
                    R.drawable.ic_edit,
                    onClick = { rename(image) }
                ),
                ContextualDropdownParams(
                    R.string.retry,
                    R.drawable.ic_refresh,
                    visibilityCondition = { image.state == ImageState.FAILED },
                    onClick = { retry(image) }
                ),
                ContextualDropdownParams(
                    R.string.replace,
                    R.drawable.ic_find_replace,
                    onClick = { replace(image) }
                ),
                ContextualDropdownParams(
                    R.string.delete,
                    R.drawable.ic_delete_variant,
                    isEmphasized = true,
                    onClick = { delete(image) }
                ),
            )

        )

    }
}
