/*
 * Contract for a store of assets grouped by team. It is filled by loading and extended by
 * creating, and results arrive through callbacks instead of return values.
 */
package com.soltador.bearingassist.backend.assets

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.CreateAssetRequestData
import com.soltador.bearingassist.model.api.TeamAssets
import com.soltador.bearingassist.model.tbd.Asset

interface AssetsRepository {

    var assets: ArrayList<TeamAssets>

    fun loadAssets(callback: (ResponseResult<List<TeamAssets>>) -> Unit)

    fun create(asset: CreateAssetRequestData, callback: (ResponseResult<Asset>) -> Unit)
}
