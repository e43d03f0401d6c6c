/*
 * Immutable value holding an asset id, a description and an optional image defaulting to null.
 */
package com.soltador.bearingassist.model.api

data class CreateAssetDataModel (

    val assetId : String,
    val description : String,
    val image : String? = null

)
