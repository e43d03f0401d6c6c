/*
 * Gives presenters a base that holds one view and its lifecycle, registered as an observer in
 * attachView and cleared on ON_DESTROY, so the presenter drops its view when the screen goes away.
 * Setting viewState calls the matching show method on the view, if one is attached.
 */
package com.soltador.bearingassist.scene

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

interface BaseContract {
    abstract class BasePresenter<T : BaseView>: ViewModel(), LifecycleObserver {

        private var view: T? = null
        private var lifecycle: Lifecycle? = null

        /**
         * Only Vanilla and Loading reach the view here; Error and any other state are stored
         * without a call.
         */
        open var viewState: BaseViewState = BaseViewState.Vanilla
            set(value) {
                field = value
                when (value) {
                    is BaseViewState.Vanilla -> view()?.showVanillaState()
                    is BaseViewState.Loading -> view()?.showLoadingState()
                    else -> { }
                }
            }
        fun attachView(view: T, lifecycle: Lifecycle) {
            this.view = view
            this.lifecycle = lifecycle
            lifecycle.addObserver(this)
        }
        fun view(): T? = view
        fun lifecycle(): Lifecycle? = lifecycle
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onViewDestroyed() {
            view = null
            lifecycle = null
        }
    }
    interface BaseView {
        fun showLoadingState()
        fun hideLoadingState()
        fun showVanillaState()
        fun showErrorState(
            message: String
        ) {}
    }
}
