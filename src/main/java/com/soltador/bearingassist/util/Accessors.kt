package com.soltador.bearingassist.util

import java.util.Date

/*
 * Function forms of extension properties in Extensions.kt, for the callers that use the getter
 * names. The @JvmName keeps them apart from the getters those properties compile to.
 */

@JvmName("tagOf")
fun getTAG(any: Any): String = any.TAG

/**
 * A distinct JVM name is needed because this and the function above would both compile to a static
 * getTAG(Object).
 */
@JvmName("tagOfReceiver")
fun Any.getTAG(): String = TAG

@JvmName("currentDateTimeOf")
fun getCurrentDateTime(): Date = currentDateTime

@JvmName("asIntOf")
fun Boolean.getAsInt(): Int = asInt

/**
 * The id marked as waiting for its upload, e.g. "TEMP_UPLOAD_42".
 */
val String.prefixForUpload: String
    get() = if (isPrefixedForUpload) this else Constants.TEMP_IMAGE_UPLOAD_ID_PREFIX + removeIdPrefix()

/**
 * The id marked as waiting for its rename, e.g. "TEMP_RENAME_42".
 */
val String.prefixForRename: String
    get() = if (isPrefixedForRename) this else Constants.TEMP_IMAGE_RENAME_ID_PREFIX + removeIdPrefix()

/**
 * Strips either marker, so an id marked for one step is re-marked for the other rather than
 * carrying both prefixes.
 */
private fun String.removeIdPrefix(): String =
    removePrefix(Constants.TEMP_IMAGE_UPLOAD_ID_PREFIX).removePrefix(Constants.TEMP_IMAGE_RENAME_ID_PREFIX)
