/*
 * Request body with one confirmation flag, which is true unless a caller passes false.
 */
package com.soltador.bearingassist.model.api

data class DeleteAccountRequestParams(val confirmation: Boolean = true)
