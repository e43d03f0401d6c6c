/*
 * Shared ImageModelNavType instance whose serializer wraps the kotlinx.serialization serializer
 * generated for ImageModel.
 */
package com.soltador.bearingassist.ui.navtype

import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

internal val imageModelNavType =
    ImageModelNavType(
        DefaultKtxSerializableNavTypeSerializer(ImageModel.serializer())
    )
