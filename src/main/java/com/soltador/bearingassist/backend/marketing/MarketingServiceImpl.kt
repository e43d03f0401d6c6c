/*
 * Sends a marketing subscription request through the API client asynchronously and only logs the
 * outcome. registerForMarketing queues the call and returns at once, so callers cannot see whether
 * the subscription succeeded.
 */
package com.soltador.bearingassist.backend.marketing

import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.model.api.MarketingRequestData
import mu.KotlinLogging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A file-level logger shared by both callbacks that registerForMarketing creates.
 */
private val logger = KotlinLogging.logger {}


class MarketingServiceImpl(private val api: ApiInterface): MarketingService {

    override fun registerForMarketing(request: MarketingRequestData) {
        this.api.createMarketing(request).enqueue(object: Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                logger.info {"Subscribed successfully to marketing updates." }
            }

            // Transport failures are logged at info level and the throwable is dropped, so the
            // failure is not passed back to the caller.
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                logger.info {"Error response when subscribing to marketing updates." }
            }
        })
    }
}
