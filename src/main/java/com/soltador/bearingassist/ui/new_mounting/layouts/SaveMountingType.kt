/*
 * Lists three mounting save modes; nothing here attaches behaviour to them.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

enum class SaveMountingType {
    REGULAR,
    COPY,
    OVERRIDE
}
