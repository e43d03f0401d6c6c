/*
 * Renders the team-creation form and passes user input to a CreateTeamPresenter, acting as the
 * passive view in the contract. Each edit of the name goes to teamNameChanged, the create button
 * calls createTeam, and the presenter answers through the View callbacks. After teamCreated, the
 * invite screen is launched for a result, and its return calls the presenter's endFlow with
 * RESULT_OK. Back from the app bar or from the system calls endFlow, which either opens the main
 * screen or returns a refresh flag to the caller, then finishes.
 */
package com.soltador.bearingassist.scene.team.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentCreateTeamBinding
import com.soltador.bearingassist.model.view.CreateTeam
import com.soltador.bearingassist.scene.team.invite.InviteActivity
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateTeamFragment : Hilt_CreateTeamFragment(), CreateTeamContract.View {

    companion object {
        @JvmStatic
        fun newInstance(): CreateTeamFragment {
            return CreateTeamFragment()
        }
    }

    @Inject
    lateinit var authRepository: AuthorizationRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Created in onViewCreated rather than injected, so it can only be used once the view exists,
     * and a new presenter is built each time the view is recreated.
     */
    lateinit var presenter: CreateTeamContract.Presenter

    private var _binding: FragmentCreateTeamBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.setOnBackClickListener { endFlow() }

        binding.editTextTeamName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.teamNameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.buttonCreate.setOnClickListener {
            presenter.createTeam()
        }
        // Starts disabled so nothing can be submitted until enableCreateButton is called.
        binding.buttonCreate.isEnabled = false

        presenter = CreateTeamPresenter(userRepository, authRepository)
        presenter.attachView(this, lifecycle)

        // Replaces the default back behaviour so that system back goes through endFlow, like the
        // app bar button.
        requireActivity().onBackPressedDispatcher.addCallback {
            endFlow()
        }
    }

    override fun enableCreateButton() {
        binding.buttonCreate.isEnabled = true
    }

    override fun disableCreateButton() {
        binding.buttonCreate.isEnabled = false
    }

    override fun teamCreated(team: CreateTeam) {
        context?.let {
            // Passes the new team's id to the invite screen. Nothing is launched if the fragment
            // has no context.
            startActivityForResult(InviteActivity.newIntent(it, team.id), CreateTeamContract.REQUEST_INVITE)
        }
    }

    override fun showError() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.AlertDialog)
                .setTitle(R.string.reports_create_team_error_dialog_title)
                .setMessage(R.string.reports_create_team_error_dialog_message)
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
    }

    override fun endFlow() {
        requireActivity().let {
            // When this activity is the task root there is no caller to return to, so the main
            // screen is started instead of setting a result.
            if (it.isTaskRoot) {
                it.startActivity(MainActivity.newIntent(it))
            } else {
                val returnIntent = Intent()
                // Copies the launching intent's extras into the result and adds a refresh flag for
                // the caller.
                returnIntent.putExtras(it.intent)
                returnIntent.putExtra("RESULT_EXTRA_REFRESH_APP", true)
                it.setResult(Activity.RESULT_OK, returnIntent)
            }
            it.finish()
        }
    }

    override fun showLoadingState() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoadingState() {
        LoadingDialog.hide(parentFragmentManager)
    }

    /**
     * Left empty, so the vanilla state leaves the form as it is.
     */
    override fun showVanillaState() {
    }

    override fun showErrorState(message: String) {
        super<CreateTeamContract.View>.showErrorState(message)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result from the invite screen, including a cancel, ends the flow with RESULT_OK,
            // and other request codes are ignored.
            CreateTeamContract.REQUEST_INVITE -> presenter.endFlow(Activity.RESULT_OK)
        }
    }
}
