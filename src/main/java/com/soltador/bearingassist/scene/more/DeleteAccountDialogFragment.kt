package com.soltador.bearingassist.scene.more

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.soltador.bearingassist.R

/**
 * Listeners are passed through the constructor and are not saved; a system-recreated instance gets
 * ones that only close it, and MoreFragment shows a new dialog in its place.
 */
class DeleteAccountDialogFragment(
  private val positiveButtonListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> },
  private val negativeButtonListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
) : DialogFragment() {
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The two listeners decide what delete and cancel do; this dialog only displays the choice.
    return AlertDialog.Builder(requireContext())
      .setTitle(R.string.delete_account_text)
      .setMessage(getString(R.string.delete_account_modal_text))
      .setPositiveButton(getString(R.string.delete), positiveButtonListener)
      .setNegativeButton(getString(R.string.cancel), negativeButtonListener)
      .create()
  }

  companion object {
    /**
     * Tag for finding or replacing the shown dialog in the fragment manager.
     */
    const val TAG = "DeleteAccountDialogFragment"
  }
}
