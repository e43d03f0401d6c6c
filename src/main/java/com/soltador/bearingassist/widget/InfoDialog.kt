/*
 * A dialog fragment that shows an alert with a title, a message and one button. newInstance puts
 * the three texts in the arguments bundle, which onCreateDialog reads back. The optional click
 * callback lives only in the constructor property, so a fragment rebuilt by the framework keeps
 * its texts but gets the default null callback.
 */
package com.soltador.bearingassist.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class InfoDialog(val callback: (() -> Unit)? = null) : DialogFragment() {

    companion object {
        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_POSITIVE_BUTTON_TITLE = "POSITIVE_BUTTON_TITLE"

        fun newInstance(
            title: String,
            message: String,
            positiveButtonTitle: String,
            callback: (() -> Unit)? = null
        ): InfoDialog {
            val fragment = InfoDialog(callback)
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            args.putString(ARG_POSITIVE_BUTTON_TITLE, positiveButtonTitle)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing bundle or key gives an empty string rather than null.
        val title = this.arguments?.getString(ARG_TITLE).orEmpty()
        val message = this.arguments?.getString(ARG_MESSAGE).orEmpty()
        val positiveButtonTitle = this.arguments?.getString(ARG_POSITIVE_BUTTON_TITLE).orEmpty()

        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonTitle) { dialog, _ ->
                callback?.invoke()
                // The callback runs before the dialog is dismissed.
                dialog.dismiss()
            }
            .create()
    }

}
