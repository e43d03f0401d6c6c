/*
 * Keeps an in-memory list of team asset groups in step with an AssetsService. loadAssets replaces
 * the whole list with what the service returns. create appends the new asset to its team's group,
 * so it depends on the list already holding that team.
 */
package com.soltador.bearingassist.backend.assets

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.CreateAssetRequestData
import com.soltador.bearingassist.model.api.TeamAssets
import com.soltador.bearingassist.model.tbd.Asset

class AssetsRepositoryImpl(
    private val service: AssetsService
) : AssetsRepository {

    override var assets: ArrayList<TeamAssets> = arrayListOf()

    override fun loadAssets(callback: (ResponseResult<List<TeamAssets>>) -> Unit) {
        service.get { result ->
            if (result is ResponseResult.Success) {
                // Clearing and then refilling keeps the same list object, so earlier references
                // see the new contents. The callback receives this list itself, not a copy.
                this.assets.clear()
                this.assets.addAll(result.data)
                callback.invoke(ResponseResult.Success(this.assets))
            } else {
                // Error and Empty results pass through unchanged, and the cached list keeps its
                // previous contents.
                callback.invoke(result)
            }
        }
    }
    override fun create(asset: CreateAssetRequestData, callback: (ResponseResult<Asset>) -> Unit) {
        service.create(asset) { result ->
            if (result is ResponseResult.Success) {
                val teamToUpdate = assets.firstOrNull { it.teamId == asset.teamId }
                if (teamToUpdate != null) {
                    // Instead of adding in place, a new list with the old assets plus the created
                    // one replaces the team's list.
                    val allAssets = ArrayList(teamToUpdate.assets)
                    allAssets.add(result.data)
                    teamToUpdate.assets = allAssets
                    callback.invoke(ResponseResult.Success(result.data))
                } else {
                    // The service has already created the asset at this point; only the cached
                    // list lacks its team.
                    callback.invoke(ResponseResult.Error("Unable to create asset, team does not exist: ${asset.teamId}"))
                }
            } else if (result is ResponseResult.Error) {
                callback.invoke(ResponseResult.Error(result.message))
            } else {
                callback.invoke(ResponseResult.Error("Unable to create asset"))
            }
        }
    }
}
