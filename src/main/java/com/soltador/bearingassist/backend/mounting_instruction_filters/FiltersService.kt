/*
 * Defines the two asynchronous backend calls for mounting and dismounting filters, each taking a
 * bearing designation and language code and reporting a ResponseResult through a callback.
 */
package com.soltador.bearingassist.backend.mounting_instruction_filters

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.FiltersResponse

interface FiltersService {
    fun getMountingFilters(
        basicDesignation: String,
        languageCode: String,
        callback: (ResponseResult<FiltersResponse>) -> Unit
    )
    fun getDismountingFilters(
        basicDesignation: String,
        languageCode: String,
        callback: (ResponseResult<FiltersResponse>) -> Unit
    )
}
