/*
 * Declares the bundle keys and the view and presenter roles for the image viewer; the presenter
 * drives the view through setTitle, loadUrl and closeScene.
 */
package com.soltador.bearingassist.scene.instructions.image

import com.soltador.bearingassist.scene.BaseContract

/**
 * Contract between View and Presenter for image viewer fragment.
 */
interface ImageViewerContract {
    companion object {
        const val ARG_URL = "url"
        const val ARG_SCENE_TITLE = "scene-title"
        const val ARG_ZOOMED_OUT = "zoomed-out"
    }

    interface View: BaseContract.BaseView {
        fun setTitle(title: String)
        fun loadUrl(url: String)
        fun closeScene()

        var presenter: Presenter
    }

    abstract class Presenter: BaseContract.BasePresenter<View>() {
        /**
         * Both arguments are nullable because they come straight from bundle lookups.
         */
        abstract fun start(url: String?, title: String?)
        abstract fun backClicked()
    }
}
