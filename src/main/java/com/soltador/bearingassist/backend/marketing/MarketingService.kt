package com.soltador.bearingassist.backend.marketing

import com.soltador.bearingassist.model.api.MarketingRequestData

/**
 * Contract for sending a marketing registration, which gives callers no signal of success or
 * failure.
 */
interface MarketingService {

    fun registerForMarketing(request: MarketingRequestData)
}
