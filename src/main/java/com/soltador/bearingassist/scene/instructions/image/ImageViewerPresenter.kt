package com.soltador.bearingassist.scene.instructions.image

/**
 * A presenter for displaying image or gif downloaded from internet in a web view.
 */
class ImageViewerPresenter: ImageViewerContract.Presenter() {
    override fun start(url: String?, title: String?) {
        // A null or blank URL closes the screen at once, because there is nothing to show.
        if (url.isNullOrBlank()) {
            view()?.closeScene()
            return
        }

        view()?.loadUrl(url)
        // A missing title shows as an empty string.
        view()?.setTitle(title ?: "")
    }

    override fun backClicked() {
        view()?.closeScene()
    }
}
