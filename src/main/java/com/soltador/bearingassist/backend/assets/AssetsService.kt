/*
 * Asynchronous access to the asset backend: fetch the assets of all teams, or create one asset,
 * with each outcome reported through a callback.
 */
package com.soltador.bearingassist.backend.assets

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.CreateAssetRequestData
import com.soltador.bearingassist.model.api.TeamAssets
import com.soltador.bearingassist.model.tbd.Asset

interface AssetsService {

    fun get(callback: (ResponseResult<List<TeamAssets>>) -> Unit)

    fun create(asset: CreateAssetRequestData, callback: (ResponseResult<Asset>) -> Unit)

}
