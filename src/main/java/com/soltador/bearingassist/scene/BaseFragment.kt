/*
 * Shared fragment base that reports errors by opening an ErrorDialogFragment with only a message,
 * and keeps a flag and a back-press callback for subclasses to read.
 */
package com.soltador.bearingassist.scene

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.soltador.bearingassist.R

abstract class BaseFragment : Fragment(),
    BaseContract.BaseView {
    lateinit var errorDF: ErrorDialogFragment

    var backPressedCallback: ((Boolean, Any?) -> Boolean)? = null

    var cameFromCompose: Boolean = false

    open fun overrideFlags(bundle: Bundle) {
        // The flag depends only on the key being present, not on its value.
        cameFromCompose = bundle.containsKey("CAME_FROM_COMPOSE")
    }

    fun backFromCompose(function: ((Boolean, Any?) -> Boolean)? = null) {
        backPressedCallback = function
    }

    private fun showErrorDialogFragment(
        supportFragmentManager: FragmentManager,
        title: String = "",
        message: String = "",
        positiveButtonText: String = getString(R.string.ok),
        negativeButtonText: String = getString(R.string.cancel),
        positiveButtonListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which -> },
        negativeButtonListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which -> }
    ) {
        // Each call replaces errorDF, so it refers to the last dialog shown; reading errorDF
        // before the first call throws, as it is lateinit.
        errorDF = ErrorDialogFragment(
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            positiveButtonListener,
            negativeButtonListener
        )
        errorDF.show(
            supportFragmentManager,
            ErrorDialogFragment.TAG
        )
    }

    override fun showErrorState(message: String) {
        // Uses the activity's fragment manager, so this must run while the fragment is attached,
        // or requireActivity throws.
        val supportFragmentManager = requireActivity().supportFragmentManager
        showErrorDialogFragment(
            supportFragmentManager,
            message = message
        )
    }
}
