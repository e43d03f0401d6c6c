/*
 * Tells lookups whether an identifier is a designation or an EAN code.
 */
package com.soltador.bearingassist.backend.bearing

enum class SearchType {
    DESIGNATION,EAN_CODE
}
