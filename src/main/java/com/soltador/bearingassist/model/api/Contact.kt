package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Contact person received from the server; every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class Contact(
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null
) : Serializable
