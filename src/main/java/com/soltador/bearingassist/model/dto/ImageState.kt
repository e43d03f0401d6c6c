package com.soltador.bearingassist.model.dto

/**
 * Upload progress of a photo; DEFAULT for one that was never sent.
 */
enum class ImageState {
    /**
     * Renaming a constant changes the string that name() and valueOf() use.
     */
    DEFAULT, UPLOADING, UPLOADED, FAILED
}
