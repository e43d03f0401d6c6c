/*
 * Lists the three call-to-action states that AuthenticationCTAViewModel produces.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta

enum class AuthenticationCTAViewState {
    LOGGED_OUT, UNAUTHENTICATED, AUTHENTICATED
}
