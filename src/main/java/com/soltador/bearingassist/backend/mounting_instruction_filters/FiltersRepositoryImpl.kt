/*
 * Routes a filter request to the FiltersService method that matches the mounting type, passing
 * designation and language through unchanged. The service's asynchronous result is unpacked and
 * handed to the caller's callback as a newly built Success or Error, so the repository itself
 * holds no state between calls.
 */
package com.soltador.bearingassist.backend.mounting_instruction_filters

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.FiltersResponse
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType

class FiltersRepositoryImpl(private val service: FiltersService):
    FiltersRepository {
    override fun filters(
        basicDesignation: String,
        languageCode: String,
        disMountingType: DisMountingType,
        callback: (ResponseResult<FiltersResponse>) -> Unit) {
        // MOUNT and DISMOUNT each map to exactly one service method; the repository adds no
        // caching and does not alter the arguments.
        when (disMountingType) {
            DisMountingType.MOUNT -> {
                service.getMountingFilters(basicDesignation, languageCode) { filtersResponseResult ->
                    when (filtersResponseResult) {
                        is ResponseResult.Success -> {
                            // Success is rebuilt around the same data and Error around the same
                            // message, so the payload reaches the caller as the service returned
                            // it.
                            callback(ResponseResult.Success(filtersResponseResult.data))
                        }
                        is ResponseResult.Error -> {
                            callback(ResponseResult.Error(filtersResponseResult.message))
                        }
                        else -> {}
                    }
                }
            }

            DisMountingType.DISMOUNT -> {
                // Dismounting follows the same unpack-and-forward path as mounting, only against
                // getDismountingFilters.
                service.getDismountingFilters(
                    basicDesignation,
                    languageCode
                ) { filtersResponseResult ->
                    when (filtersResponseResult) {
                        is ResponseResult.Success -> {
                            callback(ResponseResult.Success(filtersResponseResult.data))
                        }
                        is ResponseResult.Error -> {
                            callback(ResponseResult.Error(filtersResponseResult.message))
                        }

                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }
}
