package com.soltador.bearingassist.model.dto

/**
 * Where a photo belongs: an asset, the report's information photos, or the report header.
 */
enum class ImageType {
    /**
     * Renaming a constant changes the string that name() and valueOf() use.
     */
    ASSET, INFORMATION, REPORT
}
