/*
 * Drives the create-team screen: name edits are validated and stored, and createTeam calls the
 * user repository on the IO dispatcher and, on success, refreshes the identity token from the
 * stored refresh token before publishing TeamCreated. Every assignment to viewState goes through
 * the overridden setter into handleViewState, which turns each state into view calls. A
 * TeamCreated that arrives before the view is resumed is replayed from onResume.
 */
package com.soltador.bearingassist.scene.team.create

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.api.CreateTeamResponse
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.view.CreateTeam
import com.soltador.bearingassist.scene.BaseViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CreateTeamPresenter(
    private val userRepository: UserRepository,
    private val authRepository: AuthorizationRepository
) : CreateTeamContract.Presenter(),
    CoroutineScope {
    /**
     * Holds the last valid name and, after creation, the server's team name and id; it is mutated
     * in place, so TeamCreated carries this same object.
     */
    private var viewModel = CreateTeam("", "")
    private val job = Job()
    /**
     * Coroutines launched without an explicit dispatcher run on IO, and all of them share one Job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override var viewState: BaseViewState
        get() = super.viewState
        set(value) {
            // The state is stored before it is rendered, so onResume can replay the latest one.
            super.viewState = value
            handleViewState(value)
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        handleViewState(viewState)
    }

    private fun handleViewState(viewState: BaseViewState) {
        when (viewState) {
            is CreateTeamViewState.Error -> {
                view()?.hideLoadingState()
                view()?.showError()
            }
            is CreateTeamViewState.FormValidated -> {
                if (viewState.valid) {
                    view()?.enableCreateButton()
                } else view()?.disableCreateButton()
            }
            is CreateTeamViewState.TeamCreated -> {
                // The result is delivered only while the view is at least RESUMED; otherwise the
                // presenter registers as an observer and onResume re-runs this with the stored
                // state.
                if (lifecycle()?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                    launch(Dispatchers.Main) {
                        view()?.hideLoadingState()
                        view()?.teamCreated(viewModel)
                    }
                } else {
                    // Deliver the result once the view is resumed
                    lifecycle()?.addObserver(this)
                }
            }
            is CreateTeamViewState.EndFlow -> {
                view()?.endFlow()
            }
        }
    }

    override fun teamNameChanged(name: String) {
        val validationResult = validateName(name)
        if (validationResult) {
            // Invalid input leaves the previous valid name in place: typing "abcd" then "abc"
            // keeps "abcd". The untrimmed text is what gets stored.
            viewModel.name = name
        }
        viewState = CreateTeamViewState.FormValidated(validationResult)
    }

    override fun createTeam() {
        viewState = BaseViewState.Loading
        launch {
            // This runs on the IO dispatcher from coroutineContext, and Error is set on Main
            // because the setter calls into the view.
            val createTeamResult = userRepository.createTeam(viewModel.name)
            if (createTeamResult.isSuccess) {
                refreshIdentityToken(createTeamResult.getOrThrow())
            }
            if (createTeamResult.isFailure) {
                withContext(Dispatchers.Main) {
                    viewState = CreateTeamViewState.Error
                }
            }
        }
    }

    override fun endFlow(result: Int) {
        viewState = CreateTeamViewState.EndFlow(result)
    }

    /**
     * Runs on Main. A missing refresh token or a failed login ends in Error, and only a successful
     * login copies the server's team name and id into the view model, with null fields becoming
     * empty strings.
     */
    private fun refreshIdentityToken(createTeamResponse: CreateTeamResponse) {
        launch(Dispatchers.Main) {
            val refreshToken = authRepository.getRefreshToken()
            if (refreshToken == null) {
                viewState = CreateTeamViewState.Error
                return@launch
            }
            val loginRequestData = LoginRequestData(refreshToken)
            val refreshIdToken = userRepository.initiateLogin(loginRequestData)
            if (refreshIdToken.isSuccess) {
                refreshIdToken.getOrThrow()
                viewModel.apply {
                    name = createTeamResponse.teamName ?: ""
                    id = createTeamResponse.teamId ?: ""
                }
                viewState = CreateTeamViewState.TeamCreated(viewModel)
            }
            if (refreshIdToken.isFailure) {
                viewState = CreateTeamViewState.Error
            }
        }
    }

    private fun validateName(name: String): Boolean {
        val trimmedName = name.trim()
        // Length is counted after trimming, so "  abc  " (3) fails and "abcd" (4) passes.
        return trimmedName.length > 3
    }
}
