/*
 * Shows one remote image in a zoomable WebView under an app bar with a back button. Once the view
 * exists, it attaches a new ImageViewerPresenter, applies the optional zoomed-out mode and then
 * starts the presenter with the URL and title from its arguments. The presenter answers with
 * loadUrl and setTitle, or with closeScene when the URL is blank.
 */
package com.soltador.bearingassist.scene.instructions.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.databinding.FragmentImageViewerBinding

/**
 * A fragment for displaying image or gif downloaded from internet in a web view.
 */
class ImageViewerFragment: Fragment(), ImageViewerContract.View {
    override lateinit var presenter: ImageViewerContract.Presenter

    private var _binding: FragmentImageViewerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImageViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            appBar.setOnBackClickListener { presenter.backClicked() }

            webView.settings.setSupportZoom(true)
            webView.settings.builtInZoomControls = true
            webView.webChromeClient = WebChromeClient()
        }

        presenter = ImageViewerPresenter()
        presenter.attachView(this, lifecycle)

        // The zoom settings come before start so they are in effect when the page loads. Without
        // arguments, start never runs and the page stays empty. A missing or null zoomed-out extra
        // reads as false.
        arguments?.run {
            if (getBoolean(ImageViewerContract.ARG_ZOOMED_OUT)) {
                with(binding.webView.settings) {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
            }

            // Attempt to open URL
            presenter.start(getString(ImageViewerContract.ARG_URL), getString(ImageViewerContract.ARG_SCENE_TITLE))
        }
    }

    override fun closeScene() {
        activity?.finish()
    }

    override fun loadUrl(url: String) {
        // The body fills the page. The image's top-left corner goes to the centre and is then
        // shifted back by half the image's own size, so a 200 by 100 image moves 100 left and 50
        // up and ends up centred.
        val html = "<html><head>" +
                "<style type='text/css'>" +
                "body{margin:0; padding: 0; position:absolute; width:100%; height:100%;}" +
                "</style></head>" +
                "<body>" +
                "<img src='" + url + "' style='position: relative; top:50%; left:50%; transform:translate(-50%, -50%);'/>" +
                "</body></html>"
        binding.webView.loadData(html, "text/html", "UTF-8")
    }

    override fun setTitle(title: String) {
        binding.appBar.title = title
    }

    override fun showVanillaState() {}

    override fun showLoadingState() {}

    override fun hideLoadingState() {}

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = ImageViewerFragment().apply {
            arguments = args
        }
    }
}
