/*
 * Implements the asset service with Retrofit calls on ApiInterface, queued with enqueue so results
 * arrive later through Retrofit's Callback rather than before the method returns. Transport
 * failures, HTTP error statuses and missing bodies are each turned into a ResponseResult. Callers
 * therefore only handle Success, Error or, for get, Empty.
 */
package com.soltador.bearingassist.backend.assets

import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.CreateAssetRequestData
import com.soltador.bearingassist.model.api.CreateAssetResponse
import com.soltador.bearingassist.model.api.TeamAssets
import com.soltador.bearingassist.model.tbd.Asset
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetsServiceImpl(private val bearingApi: ApiInterface) : AssetsService {

    override fun get(callback: (ResponseResult<List<TeamAssets>>) -> Unit) {
        bearingApi.getAssets().enqueue(object : Callback<List<TeamAssets>> {
            override fun onFailure(call: Call<List<TeamAssets>>, t: Throwable) {
                // Transport failures such as a lost connection land here; a throwable without a
                // message yields an empty error text.
                callback.invoke(ResponseResult.Error(t.localizedMessage ?: ""))
            }

            override fun onResponse(
                call: Call<List<TeamAssets>>,
                response: Response<List<TeamAssets>>
            ) {
                if (response.isSuccessful) {
                    val assets = response.body()
                    if (assets != null) {
                        callback.invoke(ResponseResult.Success(assets))
                    } else {
                        // A successful status with no body is reported as Empty, not Error, so the
                        // repository's load passes it on without touching its cache.
                        callback.invoke(ResponseResult.Empty())
                    }
                } else {
                    // Non-2xx statuses report the response's HTTP status message as the error
                    // text.
                    callback.invoke(ResponseResult.Error(response.message()))
                }
            }
        })
    }

    override fun create(asset: CreateAssetRequestData, callback: (ResponseResult<Asset>) -> Unit) {
        bearingApi.createAsset(asset)
            .enqueue(object : Callback<CreateAssetResponse> {
                override fun onFailure(call: Call<CreateAssetResponse>, t: Throwable) {
                    callback.invoke(ResponseResult.Error(t.localizedMessage ?: ""))
                }

                override fun onResponse(
                    call: Call<CreateAssetResponse>,
                    response: Response<CreateAssetResponse>
                ) {
                    if (response.isSuccessful) {
                        // The asset sits inside a response wrapper. A missing body and a body
                        // without an asset both give the same error, unlike get, which reports a
                        // missing body as Empty.
                        val asset = response.body()?.asset
                        if (asset != null) {
                            callback.invoke(ResponseResult.Success(asset))
                        } else {
                            callback.invoke(ResponseResult.Error("No asset found in response."))
                        }
                    } else {
                        callback.invoke(ResponseResult.Error(response.message()))
                    }
                }
            })
    }
}
