/*
 * A dialog fragment that shows the dialog_loading layout on a transparent window. The companion
 * show and hide methods find it through one fixed tag, reusing or dismissing whatever fragment is
 * registered under that tag. Both accept a null manager and then do nothing.
 */
package com.soltador.bearingassist.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soltador.bearingassist.R

class LoadingDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent background leaves only the inflated layout visible, with no default
        // dialog panel behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(fragmentManager: FragmentManager) {
        // Any exception from show, such as one raised after the host has saved its state, is
        // swallowed, so the dialog is simply not shown.
        try {
            this.show(fragmentManager, TAG)
        } catch (e: Exception) {
        }
    }

    companion object {
        const val TAG = "dialog-loading"

        fun show(fragmentManager: FragmentManager?) {
            if (fragmentManager == null) return
            // apply returns the found dialog rather than null, so the elvis branch creates a new
            // dialog only when no LoadingDialog is registered under TAG. A dialog that is found
            // and already added is left as it is.
            val dialogFragment = fragmentManager.findFragmentByTag(TAG)
            (dialogFragment as? LoadingDialog)?.apply {
                if (!isAdded) {
                    this.show(fragmentManager)
                }
            } ?: LoadingDialog().show(fragmentManager)
        }

        fun hide(fragmentManager: FragmentManager?) {
            if (fragmentManager == null) return

            // Pending transactions are run first so a dialog whose show is still queued is found.
            try {
                fragmentManager.executePendingTransactions()
            } catch (e: Exception) {
            }
            val itemDialogFragment = fragmentManager.findFragmentByTag(TAG)
            (itemDialogFragment as? LoadingDialog)?.also {
                // Any added dialog is dismissed; state loss is allowed so hiding
                // works after the host saved its state.
                if (it.isAdded) {
                    it.dismissAllowingStateLoss()
                }
            }
        }

    }
}
