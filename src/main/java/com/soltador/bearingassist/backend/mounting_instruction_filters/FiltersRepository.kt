/*
 * Contract for fetching filters for a bearing designation and language, mounting or dismounting by
 * type, with the result delivered through a callback.
 */
package com.soltador.bearingassist.backend.mounting_instruction_filters

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.FiltersResponse
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType

interface FiltersRepository {

    fun filters(
        basicDesignation: String,
        languageCode: String,
        disMountingType: DisMountingType,
        callback: (ResponseResult<FiltersResponse>) -> Unit)
}
