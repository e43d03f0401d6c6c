/*
 * The app submits marketing subscriptions through this contract, and it returns no result.
 */
package com.soltador.bearingassist.backend.marketing

import com.soltador.bearingassist.model.api.MarketingRequestData

interface MarketingRepository {
    fun registerForMarketing(request: MarketingRequestData)
}
