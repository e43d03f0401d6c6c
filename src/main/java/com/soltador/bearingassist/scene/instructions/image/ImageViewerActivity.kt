/*
 * Hosts the image viewer fragment in the single-fragment layout and hands the launching intent's
 * extras straight to it as arguments. newIntent writes the URL, title and zoom flag under the
 * contract keys that the fragment reads back.
 */
package com.soltador.bearingassist.scene.instructions.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltador.bearingassist.R

/**
 * This class is a container for displaying image taken in an image viewer fragment.
 */
class ImageViewerActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_fragment)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy in content_frame.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, ImageViewerFragment.newInstance(intent.extras))
                    .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, url: String, title: String?, zoomedOut: Boolean?): Intent {
            return Intent(context, ImageViewerActivity::class.java).apply {
                putExtra(ImageViewerContract.ARG_URL, url)
                putExtra(ImageViewerContract.ARG_SCENE_TITLE, title)
                putExtra(ImageViewerContract.ARG_ZOOMED_OUT, zoomedOut)
            }
        }
    }
}
