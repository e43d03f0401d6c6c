/*
 * Decodes report photos to bitmaps and lays the first few usable ones side by side as cropped
 * thumbnails of one fixed size, clipped to the theme's large shape.
 */
package com.soltador.bearingassist.ui.new_mounting.information.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.util.toBitmap

/**
 * One row of square thumbnails of the report's first photos; photos without data are left out.
 */
@Composable
fun PhotosPreviewLayout(imagesList: List<ImageModel>) {
    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half))) {
        // Entries are filtered before the limit is applied, so a photo without data does not use
        // up a slot. If only entries 2 to 6 have data, entries 2 to 5 are shown. An empty or fully
        // dataless list leaves an empty Row.
        imagesList.mapNotNull { it.data?.toBitmap() }.take(MAX_PREVIEW_PHOTOS).forEach { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(dimensionResource(R.dimen.thumbnail_size_small))
                    .clip(MaterialTheme.shapes.large),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Upper bound only: fewer usable photos give fewer thumbnails.
 */
private const val MAX_PREVIEW_PHOTOS = 4
