/*
 * Screen states a presenter sets; Error carries a message.
 */
package com.soltador.bearingassist.scene

interface BaseViewState {
    object Vanilla: BaseViewState
    class Error(val message: String = ""): BaseViewState
    object Loading: BaseViewState
}
