package com.soltador.bearingassist.ui.main

import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.backend.user.UserRepositoryImpl
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.repository.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State of MainActivity: the route its navigation starts on and whether a user is logged in.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The route of MainActivity.MainScreen's start destination.
     */
    val navigationState: StateFlow<String> = MutableStateFlow(TAB_LAYOUT_SCREEN).asStateFlow()

    /**
     * It starts from the repository's current state. Later changes arrive through the property
     * callback.
     */
    private val _loggedIn = MutableStateFlow(userRepository.isLoggedIn)
    val loggedIn: StateFlow<Boolean> = _loggedIn.asStateFlow()

    /**
     * Login and logout notify through the repository's property callbacks; only UserRepositoryImpl
     * sends them.
     */
    private val logInStateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // It re-reads isLoggedIn and ignores propertyId, so any property change on the
            // repository refreshes the flag.
            _loggedIn.value = userRepository.isLoggedIn
        }
    }

    init {
        (userRepository as? UserRepositoryImpl)?.addOnPropertyChangedCallback(logInStateCallback)
    }

    fun getEmail(): String? = userRepository.getUser()?.email

    /**
     * Logs in again with the stored refresh token, which renews the access and identity tokens
     * and the user's teams. Without a refresh token nothing is sent.
     */
    fun refreshIdentityToken() {
        val refreshToken = authorizationRepository.getRefreshToken() ?: return
        // The login call runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.initiateLogin(LoginRequestData(refreshToken))
            // The flag is set again after initiateLogin returns, so it updates even when no
            // callback fires.
            _loggedIn.value = userRepository.isLoggedIn
        }
    }

    override fun onCleared() {
        (userRepository as? UserRepositoryImpl)?.removeOnPropertyChangedCallback(logInStateCallback)
        super.onCleared()
    }

    companion object {
        const val TAB_LAYOUT_SCREEN = "TAB_LAYOUT_SCREEN"
    }
}
