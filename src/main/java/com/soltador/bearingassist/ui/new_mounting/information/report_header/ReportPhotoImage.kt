/*
 * Draws the report header's photo bytes as a full-width square image with large-shape rounded
 * corners, decoding the bytes to a bitmap again on every recomposition since nothing is
 * remembered; ReportHeaderPhoto just builds the wrapper and calls it.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MountingInformation
import com.soltador.bearingassist.util.toBitmap

class ReportPhotoImage(private val reportHeader: MountingInformation.ReportHeader) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Precondition: photo.data must be non-null or the !! throws during composition. Padding comes
    // before clip, so the corners round the image, not the gap below it. The square plus Crop
    // scales to fill and trims overflow, e.g. a 4:3 photo loses its left and right edges.
    Image(
      bitmap = reportHeader.photo.data!!.toBitmap().asImageBitmap(),
      contentDescription = null,
      modifier =
        Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small))
          .aspectRatio(1f)
          .fillMaxWidth()
          .clip(MaterialTheme.shapes.large),
      contentScale = ContentScale.Crop,
    )
  }
}

/** The report's cover photo, shown above the header card in view mode. */
@Composable
internal fun ReportHeaderPhoto(reportHeader: MountingInformation.ReportHeader) = ReportPhotoImage(reportHeader)()
