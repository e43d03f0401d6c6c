/*
 * Hands each instructions request, unchanged, to the InstructionsService given to the constructor,
 * so the repository adds no caching or mapping and the callback receives whatever result the
 * service reports.
 */
package com.soltador.bearingassist.backend.instructions

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.DismountInstructionsRequestData
import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.model.api.MountInstructionsRequestData

class InstructionsRepositoryImpl(private val service: InstructionsService) : InstructionsRepository {

    override fun getMountInstructions(
        basicDesignation: String,
        languageCode: String,
        configuration: MountInstructionsRequestData,
        callback: (ResponseResult<InstructionsResponse>) -> Unit
    ) {
        // The callback is passed on as is, so it runs on whichever thread the service invokes it
        // from.
        service.getMountInstructions(basicDesignation, languageCode, configuration, callback)
    }

    override fun getDismountInstructions(
        basicDesignation: String,
        languageCode: String,
        configuration: DismountInstructionsRequestData,
        callback: (ResponseResult<InstructionsResponse>) -> Unit
    ) {
        service.getDismountInstructions(basicDesignation, languageCode, configuration, callback)
    }
}
