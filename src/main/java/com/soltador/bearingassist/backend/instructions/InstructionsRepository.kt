/*
 * Callers pass a bearing's basic designation, a language code and a filter configuration, and
 * receive the result through a callback instead of a return value; the two calls differ only in
 * the configuration type.
 */
package com.soltador.bearingassist.backend.instructions

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.DismountInstructionsRequestData
import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.model.api.MountInstructionsRequestData

/**
 * Fetches the mount or dismount instructions of a bearing for the chosen filter configuration.
 */
interface InstructionsRepository {
    fun getMountInstructions(
        basicDesignation: String,
        languageCode: String,
        configuration: MountInstructionsRequestData,
        callback: (ResponseResult<InstructionsResponse>) -> Unit
    )

    fun getDismountInstructions(
        basicDesignation: String,
        languageCode: String,
        configuration: DismountInstructionsRequestData,
        callback: (ResponseResult<InstructionsResponse>) -> Unit
    )
}
