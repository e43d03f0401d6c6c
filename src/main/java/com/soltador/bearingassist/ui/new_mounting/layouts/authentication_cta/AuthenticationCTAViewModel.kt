/*
 * Exposes a call-to-action state derived from the user repository: login status is checked first,
 * then whether the user has any teams. The state is computed once at construction and recomputed
 * whenever the repository reports a property change, but only when the injected repository is a
 * UserRepositoryImpl.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta

import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.backend.user.UserRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model, which evaluates its view state based on user state provided via the UserRepository
 */
@HiltViewModel
class AuthenticationCTAViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Declared before the init block, so the starting state exists before the change callback is
     * registered.
     */
    val viewState = MutableStateFlow(evaluateViewState())

    /**
     * The order of the branches matters: a logged-out user with no teams yields LOGGED_OUT, and
     * UNAUTHENTICATED applies only to logged-in users with an empty team list.
     */
    private fun evaluateViewState() =
        when {
            !userRepository.isLoggedIn -> AuthenticationCTAViewState.LOGGED_OUT
            userRepository.teams.isEmpty() -> AuthenticationCTAViewState.UNAUTHENTICATED
            else -> AuthenticationCTAViewState.AUTHENTICATED
        }

    init {
        observeLogInState()
    }

    /**
     * Any property change, whatever its id, triggers a full re-evaluation. The callback is removed
     * through addCloseable when the ViewModel is cleared.
     */
    private fun observeLogInState() {
        (userRepository as? UserRepositoryImpl)?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewState.value = evaluateViewState()
            }
        }.also { callback -> addCloseable { (userRepository as? UserRepositoryImpl)?.removeOnPropertyChangedCallback(callback) } })
    }

}
