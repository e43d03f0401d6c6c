package com.soltador.bearingassist.scene

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * The texts are kept in the arguments, so a fragment recreated by the system through the defaults
 * shows them again; its listeners then only close the dialog.
 */
class ErrorDialogFragment(
    title: String = "",
    message: String = "",
    positiveButtonText: String = "",
    negativeButtonText: String = "",
    private val positiveButtonListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which -> },
    private val negativeButtonListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which -> }
): DialogFragment() {

    init {
        // The system replaces these with the saved arguments when it recreates the fragment.
        arguments = bundleOf(
            ARG_TITLE to title,
            ARG_MESSAGE to message,
            ARG_POSITIVE_BUTTON_TEXT to positiveButtonText,
            ARG_NEGATIVE_BUTTON_TEXT to negativeButtonText
        )
    }

    /**
     * The dialog is built from the arguments and listeners each time onCreateDialog runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_POSITIVE_BUTTON_TEXT), positiveButtonListener)
            .setNegativeButton(args.getString(ARG_NEGATIVE_BUTTON_TEXT), negativeButtonListener)
            .create()
    }

    companion object {
        /**
         * BaseFragment uses this tag when showing the dialog, so looking up a fragment by this tag
         * finds it.
         */
        const val TAG: String = "ErrorDialogFragment"
        private const val ARG_TITLE = "TITLE"
        private const val ARG_MESSAGE = "MESSAGE"
        private const val ARG_POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT"
        private const val ARG_NEGATIVE_BUTTON_TEXT = "NEGATIVE_BUTTON_TEXT"
    }
}
