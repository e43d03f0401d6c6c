/*
 * Holds the form state for creating an asset (ID, description, chosen team and at most one image)
 * and submits it through the assets repository. At construction, the default team ID is read from
 * shared preferences, stored from the first team when absent, and turned into an index into the
 * user's teams. createAsset checks the fields and sends a request carrying the last selected
 * image. On success it emits selection args on a shared flow; on invalid input or failure it shows
 * a toast. The image callbacks clear the list before adding, so through them it holds at most one
 * image.
 */
package com.soltador.bearingassist.ui.assets.creation

import android.app.Application
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.assets.AssetsRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.api.CreateAssetDataModel
import com.soltador.bearingassist.model.api.CreateAssetRequestData
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.model.dto.UpdateImageModel
import com.soltador.bearingassist.model.tbd.Asset
import com.soltador.bearingassist.model.tbd.ImageHandler
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssetCreationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sharedPreferences: SharedPreferences,
    private val assetsRepository: AssetsRepository,
    private val application: Application
) : ViewModel(), ImageHandler {


    val selectedImages = mutableStateListOf<ImageModel>()

    /**
     * Can become -1 when the stored default team ID matches no team, because indexOfFirst returns
     * -1 then.
     */
    var selectedTeamIndex = mutableIntStateOf(0)

    var assetId by mutableStateOf("")

    var description by mutableStateOf("")

    /**
     * Read from the repository on every access, so the index below always refers to the current
     * list.
     */
    val teams: List<Team>
        get() = userRepository.getTeams()

    val selectedTeam: Team?
        get() {
            val id = selectedTeamIndex.intValue
            // Out-of-range indexes give null. For example, -1, or 3 with three teams, both give
            // null, which makes isContentValid false.
            return if (id >= 0 && teams.size > id) teams[id] else null
        }

    private val _onCreationSuccess = MutableSharedFlow<AssetSelectionArgs>()
    val onCreationSuccess = _onCreationSuccess.asSharedFlow()

    // Returns the stored default team, storing the first team as default when none is set yet
    private fun getDefaultTeamId(): String? {
        if (teams.isEmpty()) return null
        val teamId = sharedPreferences.getString("DEFAULT_TEAM", null) ?: run {
            sharedPreferences.edit().putString("DEFAULT_TEAM", teams[0].id).apply()
            teams[0].id
        }
        return teamId
    }

    /**
     * isNotBlank rejects whitespace-only input, so "  " fails as if it were empty.
     */
    fun isContentValid(): Boolean {
        return assetId.isNotBlank() && description.isNotBlank() && selectedTeam != null
    }

    fun isContentEmpty(): Boolean {
        // The team choice is not considered here, only the user-entered fields and images.
        return selectedImages.isEmpty() && assetId.isBlank() && description.isBlank()
    }

    /**
     * Runs after the property initializers above it. With no teams the index stays 0, and
     * selectedTeam is null because the list is empty.
     */
    init {
        val selectedTeamId = getDefaultTeamId()
        if (selectedTeamId != null) {
            val index = teams.indexOfFirst { team -> team.id == selectedTeamId }
            selectedTeamIndex.intValue = index
        }
    }

    fun createAsset() {
        // Logged before validation, so invalid attempts are counted too.
        Firebase.analytics.logEvent("save_asset", null)
        if (!isContentValid()) {
            Toast.makeText(
                application.applicationContext,
                R.string.required_fields_prompt,
                Toast.LENGTH_SHORT,
            ).show()
            return
        }
        val createAssetDataModel = CreateAssetDataModel(
            assetId = assetId,
            description = description
        )

        // isContentValid has just confirmed that selectedTeam is non-null. image is the data of
        // the last selected image, or null when none is selected.
        val createAssetRequestData = CreateAssetRequestData(
            teamId = selectedTeam!!.id,
            asset = createAssetDataModel,
            image = selectedImages.lastOrNull()?.data
        )

        assetsRepository.create(asset = createAssetRequestData) { result: ResponseResult<Asset> ->
            when (result) {
                is ResponseResult.Success -> {
                    // emit suspends, so it needs a coroutine. A shared flow with no replay drops
                    // the value if nothing is collecting.
                    viewModelScope.launch {
                        val asset = result.data.let {
                            Asset(
                                assetId = it.assetId,
                                description = it.description,
                                assetKey = it.assetKey
                            )
                        }
                        val selectionArgs = AssetSelectionArgs(
                            asset = asset,
                            teamId = selectedTeam!!.id,
                        )
                        _onCreationSuccess.emit(selectionArgs)
                    }
                }

                else -> {
                    Toast.makeText(
                        application.applicationContext,
                        R.string.generic_error_message,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }


    // Image handling logic

    override fun removeImage(updateImageModel: UpdateImageModel) {
        // The argument is not used, and the whole list is cleared.
        selectedImages.clear()
    }

    override fun renameImage(updateImageModel: UpdateImageModel) {
        updateImageModel.image.let(::updateImage)
    }

    override fun uploadImage(updateImageModel: UpdateImageModel) {
        updateImageModel.image.let(::updateImage)
    }

    private fun updateImage(image: ImageModel) {
        selectedImages.clear()
        // Mutates the passed image, resetting its state before it becomes the only entry.
        image.state = ImageState.DEFAULT
        selectedImages.add(image)
    }

}
