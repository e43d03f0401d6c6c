/*
 * Loads a report document's bytes, preferring inline base64 over fetching the url.
 */
@file:JvmName("ReportDocumentKt")

package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.util.decodeBase64
import com.soltador.bearingassist.util.getUrlBytes
import java.io.IOException

@Throws(IOException::class)
fun ReportDocument.getBytes(): ByteArray? {
    // When both base64 and url are null or empty, the result is null rather than an exception.
    return if (!base64.isNullOrEmpty()) {
        base64.decodeBase64()
    } else if (!url.isNullOrEmpty()) {
        url!!.getUrlBytes()
    } else {
        null
    }
}
