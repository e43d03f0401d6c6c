/*
 * Bundles four image-action callbacks, each given the ImageModel it acts on.
 */
package com.soltador.bearingassist.ui.shared.images_layout.factory

import com.soltador.bearingassist.model.dto.ImageModel

class ImagePickerState(
  val retry: (ImageModel) -> Unit, 
  val rename: (ImageModel) -> Unit, 
  val replace: (ImageModel) -> Unit, 
  val delete: (ImageModel) -> Unit
)
