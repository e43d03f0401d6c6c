package com.soltador.bearingassist.backend.marketing

import com.soltador.bearingassist.model.api.MarketingRequestData

/**
 * Passes each marketing registration unchanged to the injected service and adds no handling of its
 * own.
 */
class MarketingRepositoryImpl(private val service: MarketingService): MarketingRepository {

    override fun registerForMarketing(request: MarketingRequestData) {
        service.registerForMarketing(request)
    }
}
