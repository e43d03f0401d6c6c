/*
 * Hosts the instruction steps screen. newIntent packs a page title and a list of instruction notes
 * into intent extras. onCreate passes those extras unchanged to InstructionsStepsFragment as its
 * arguments, so the fragment reads them with the same two key constants.
 */
package com.soltador.bearingassist.scene.instructions.additionalInstructions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.InstructionNote

class InstructionsStepsActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, title: String, notes: ArrayList<InstructionNote>): Intent {
            val intent = Intent(context, InstructionsStepsActivity::class.java)
            intent.putExtra(INSTRUCTIONS_PAGE_TITLE, title)
            intent.putParcelableArrayListExtra(INSTRUCTIONS_NOTES, notes)

            return intent
        }

        const val INSTRUCTIONS_PAGE_TITLE = "instructions_page_title"
        const val INSTRUCTIONS_NOTES = "instructions_notes"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // On recreation the fragment manager restores the existing fragment by itself; adding
        // another one here would stack a second copy in content_frame.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, InstructionsStepsFragment.newInstance(intent.extras), null)
                .commit()
        }
    }
}
