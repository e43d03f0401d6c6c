/*
 * Shows the collaborator invite form and forwards every click, edit and back press to an
 * InvitePresenter. The presenter calls back through the InviteContract.View methods to add fields,
 * toggle the send button, show the error or loading dialog, and close the activity. The presenter
 * is built in onViewCreated from the injected UserRepository and the team id argument, then
 * attached to the lifecycle and started; start adds the first email field. Field views exist only
 * while the binding does, between onCreateView and onDestroyView.
 */
package com.soltador.bearingassist.scene.team.invite

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.addCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentInviteTeamCollaboratorsBinding
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InviteFragment : Hilt_InviteFragment(), InviteContract.View {

    companion object {
        private const val ARG_TEAM_ID = "ARG_TEAM_ID"

        @JvmStatic
        fun newInstance(teamId: String): InviteFragment {
            return InviteFragment().apply {
                // newInstance is the way the team id reaches the fragment; without arguments,
                // requireArguments in onViewCreated throws.
                arguments = Bundle().apply { putString(ARG_TEAM_ID, teamId) }
            }
        }
    }

    @Inject
    lateinit var userRepository: UserRepository

    lateinit var presenter: InviteContract.Presenter

    private var _binding: FragmentInviteTeamCollaboratorsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInviteTeamCollaboratorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.setOnBackClickListener { presenter.skipClicked() }
        binding.buttonAddCollaborator.setOnClickListener { presenter.addCollaboratorClicked() }
        binding.buttonSend.setOnClickListener { presenter.sendClicked() }
        binding.buttonSkip.setOnClickListener { presenter.skipClicked() }
        // Starts disabled, and stays so until an address is valid, because the presenter's first
        // validation runs when start adds the empty field.
        binding.buttonSend.isEnabled = false

        // A missing team id becomes an empty string rather than a failure.
        presenter = InvitePresenter(userRepository, requireArguments().getString(ARG_TEAM_ID) ?: "")
        // attachView must come before start, because start already pushes states to the view.
        presenter.attachView(this, lifecycle)
        presenter.start()

        // The callback is tied to the view's lifecycle, so it is removed with the view; the back
        // button then skips just as the skip button does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.skipClicked()
        }
    }

    override fun addCollaboratorField(index: Int) {
        val field = layoutInflater.inflate(R.layout.cell_collaborator_email, binding.layoutCollaborators, false)
        // The index is captured per field, so each edit updates only that field's entry in the
        // presenter.
        field.findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.collaboratorChanged(index, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.layoutCollaborators.addView(field)
    }

    override fun enableSendButton() {
        binding.buttonSend.isEnabled = true
    }

    override fun disableSendButton() {
        binding.buttonSend.isEnabled = false
    }

    override fun showError() {
        // With no context the error is dropped and no dialog is shown.
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.AlertDialog)
                .setTitle(R.string.reports_invite_collaborators_error_dialog_title)
                .setMessage(R.string.reports_invite_collaborators_error_dialog_message)
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
    }

    /**
     * Returns to the team creation screen, which ends its flow on any result.
     */
    override fun endFlow() {
        requireActivity().let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    override fun showLoadingState() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoadingState() {
        LoadingDialog.hide(parentFragmentManager)
    }

    override fun showVanillaState() {
    }
}
