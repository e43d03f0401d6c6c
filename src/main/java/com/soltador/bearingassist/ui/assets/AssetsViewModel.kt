/*
 * ViewModel for the assets screen, holding the loaded teams and a view state that follows the
 * user's login status. A property-change callback on the user repository writes the login status
 * into authenticated. A collector started in init maps each value either to the logged-out state
 * or to a call to loadAssets. loadAssets sets LOADING, then fills teams and picks LOADED,
 * ERROR_EMPTY or ERROR_ISSUE from the repository's result.
 */
package com.soltador.bearingassist.ui.assets

import androidx.compose.runtime.mutableStateListOf
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.assets.AssetsRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.backend.user.UserRepositoryImpl
import com.soltador.bearingassist.model.api.TeamAssets
import com.soltador.bearingassist.ui.assets.AssetsViewState.ERROR_EMPTY
import com.soltador.bearingassist.ui.assets.AssetsViewState.ERROR_ISSUE
import com.soltador.bearingassist.ui.assets.AssetsViewState.ERROR_LOGGED_OUT
import com.soltador.bearingassist.ui.assets.AssetsViewState.LOADED
import com.soltador.bearingassist.ui.assets.AssetsViewState.LOADING
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssetsViewModel @Inject constructor(
    private val assetsRepository: AssetsRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Seeded once at construction; afterwards only the repository callback changes it, and
     * StateFlow drops writes equal to the current value.
     */
    val authenticated: MutableStateFlow<Boolean> = MutableStateFlow(userRepository.isAuthenticated())

    val teams = mutableStateListOf<TeamAssets>()
    /**
     * Chosen from authenticated so the first state already matches the login status before the
     * collector runs.
     */
    val viewState: MutableStateFlow<AssetsViewState> = MutableStateFlow(
        if (authenticated.value) AssetsViewState.LOADING
        else AssetsViewState.ERROR_LOGGED_OUT
    )

    init {
        // update the view if the authenticated state changes (loads assets or goes to error screen)
        viewModelScope.launch {
            // StateFlow hands its current value to a new collector, so an authenticated user
            // triggers loadAssets at once. Each later change to true triggers another load.
            authenticated.collect { loggedIn ->
                if (!loggedIn) {
                    viewState.value = ERROR_LOGGED_OUT
                } else {
                    loadAssets()
                }
            }
        }

        observeLogInState()
    }

    /**
     * The callback is registered only when the repository is a UserRepositoryImpl; with any other
     * implementation authenticated keeps its initial value. The callback is removed through
     * addCloseable when the ViewModel is cleared.
     */
    private fun observeLogInState() {
        (userRepository as? UserRepositoryImpl)?.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Every property change re-reads the login status, but only an actual change
                    // reaches the collector.
                    authenticated.value = userRepository.isAuthenticated()
                }
            }.also { callback -> addCloseable { (userRepository as? UserRepositoryImpl)?.removeOnPropertyChangedCallback(callback) } }
        )
    }

    fun loadAssets() {
        viewState.value = LOADING

        assetsRepository.loadAssets { result ->
            when (result) {
                is ResponseResult.Success -> {
                    // Success always clears the old teams: a success with zero teams leaves the
                    // list empty and shows ERROR_EMPTY. A failure keeps the previous teams and
                    // shows ERROR_ISSUE.
                    teams.removeAll { true }
                    if (result.data.isEmpty()) {
                        viewState.value = ERROR_EMPTY
                    } else {
                        teams.addAll(result.data)
                        viewState.value = LOADED
                    }
                }
                else -> {
                    viewState.value = ERROR_ISSUE
                }
            }
        }
    }


}
