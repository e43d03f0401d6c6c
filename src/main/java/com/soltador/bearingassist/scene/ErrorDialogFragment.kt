package com.soltador.bearingassist.scene

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class ErrorDialogFragment(
    private val title: String,
    private val message: String,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
    private val positiveButtonListener: DialogInterface.OnClickListener,
    private val negativeButtonListener: DialogInterface.OnClickListener
): DialogFragment() {

    /**
     * The dialog is built from the constructor fields each time onCreateDialog runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, positiveButtonListener)
            .setNegativeButton(negativeButtonText, negativeButtonListener)
            .create()
    }

    companion object {
        /**
         * BaseFragment uses this tag when showing the dialog, so looking up a fragment by this tag
         * finds it.
         */
        const val TAG: String = "ErrorDialogFragment"
    }
}
