/*
 * Selects which temporary id prefix ImageModel.resetId puts on an id.
 */
package com.soltador.bearingassist.model.dto

enum class ImageActionType {
    UPLOAD, RENAME
}
