/*
 * Declares the single operation that registers a marketing subscription request, with no result
 * returned.
 */
package com.soltador.bearingassist.backend.marketing

import com.soltador.bearingassist.model.api.MarketingRequestData

interface MarketingDataSource {

    fun registerForMarketing(request: MarketingRequestData)
}
