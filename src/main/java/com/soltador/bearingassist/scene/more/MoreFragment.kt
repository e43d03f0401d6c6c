/*
 * Runs the "More" screen as a passive view: setupView builds a MorePresenter from the injected
 * repositories, every button forwards its click to that presenter, and the presenter calls back
 * into the View methods to switch between logged-in and logged-out layouts, loading, the teams
 * list states, dialogs and navigation. The view binding exists only between onCreateView and
 * onDestroyView, so every presenter callback must arrive inside that window. SharedPreferences key
 * "DEFAULT_TEAM" is shared state: populateTeams picks and stores it, and clearDefaultTeam removes
 * it. Team screens go through resultLauncher, which refreshes the presenter when they report
 * changed data, while log-in and sign-up go through the host MainActivity's launcher.
 */
package com.soltador.bearingassist.scene.more

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentMoreBinding
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.model.view.ProfileInfoViewModel
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.privacy_policy.PrivacyPolicyActivity
import com.soltador.bearingassist.scene.register.RegisterActivity
import com.soltador.bearingassist.scene.settings.SettingsActivity
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.ui.manage_teams.ManageTeamsActivity
import com.soltador.bearingassist.widget.RecyclerViewItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(), MoreContract.View {
    @Inject
    lateinit var authRepository: AuthorizationRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned only in setupView, so refresh, adapter clicks or result callbacks that arrive
     * before onViewCreated would throw UninitializedPropertyAccessException.
     */
    override lateinit var presenter: MoreContract.Presenter

    /**
     * The adapter is created with the fragment and survives view recreation; its lambda reads
     * presenter at click time, so it always reaches the presenter built by the latest setupView.
     */
    private val adapter = TeamsAdapter { team ->
        presenter.teamClicked(team)
    }

    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws NullPointerException if any View method touches the UI after onDestroyView or before
     * onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Rebuilt on every setupView so that its listeners capture the current presenter and view
     * lifecycle.
     */
    private lateinit var deleteAccountDF: DeleteAccountDialogFragment

    /**
     * @return root view of the inflated FragmentMoreBinding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called when the view previously created by [onCreateView] has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment instance may live on, for example on the
        // back stack.
        _binding = null
    }

    /**
     * This function configures the View after it has been created, calls the setupView(), setupListeners()
     * functions to set up views and listeners respectively
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupListeners()
    }

    /**
     * Restarts the presenter to reload the screen content
     */
    fun refresh() {
        // Depends on setupView having run; otherwise presenter is not yet initialised.
        presenter.start()
    }

    /**
     * Sets up the version label, the teams list, the presenter and the delete account dialog
     */
    private fun setupView() {
        val versionName = "2.0.7"
        // The version string is formatted into the profile_version_code resource.
        binding.textVersionCode.text = getString(R.string.profile_version_code, versionName)

        binding.recyclerViewTeams.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MoreFragment.adapter
            // A new RecyclerView comes with each view, so adding the decoration here does not
            // stack duplicates across recreations.
            addItemDecoration(
                RecyclerViewItemDecoration(
                    context,
                    resources.getDimension(R.dimen.spacing_normal)
                )
            )
        }

        presenter = MorePresenter(
            userRepository,
            authRepository
        )
        // The view and lifecycle are attached before start so that the callbacks start triggers
        // already have a view to reach.
        presenter.attachView(this, lifecycle)
        presenter.start()

        // Confirm runs deleteAccount on the IO dispatcher inside the view lifecycle scope, so the
        // job is cancelled when the view is destroyed; cancel asks the presenter to hide the
        // dialog.
        deleteAccountDF = DeleteAccountDialogFragment({ _, _ ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                presenter.deleteAccount()
            }
        }, { _, _ ->
            presenter.hideDeletAccountDialogFragment()
        })
        // A dialog restored with the screen has lost its listeners, so this one takes its place.
        (requireActivity().supportFragmentManager.findFragmentByTag(DeleteAccountDialogFragment.TAG) as? DeleteAccountDialogFragment)?.run {
            // The restored copy is dismissed, and then the new instance with live listeners is
            // shown under the same tag.
            dismiss()
            showDeleteAccountModal()
        }
    }

    /**
     * Forwards button clicks to the presenter
     */
    private fun setupListeners() {
        with(binding) {
            buttonCreateAccount.setOnClickListener { presenter.createAccountClicked() }
            buttonLogIn.setOnClickListener { presenter.logInClicked() }
            settings.setOnClickListener { presenter.settingsClicked() }
            buttonContactUs.setOnClickListener { presenter.contactUsClicked() }
            buttonDetectFakeSkfProducts.setOnClickListener { presenter.detectFakeProductsClicked() }
            buttonTermsAndConditions.setOnClickListener { presenter.termsAndConditionsClicked() }
            buttonCreateTeam.setOnClickListener { presenter.createTeamClicked() }
            actionErrorTeams.setOnClickListener { presenter.tryAgainClicked() }
            buttonPrivacyPolicy.setOnClickListener { presenter.privacyPolicyClicked() }
            buttonLogOut.setOnClickListener { presenter.logOutClicked() }
            // The delete button does not open the dialog itself; the presenter decides and calls
            // showDeleteAccountModal.
            btnDeleteAccount.setOnClickListener { presenter.showDeletAccountDialogFragment() }
            buttonManageTeams.setOnClickListener { presenter.manageTeamsClicked() }
        }
    }

    /**
     * Refer MoreContract.View.clearDefaultTeam()
     */
    override fun clearDefaultTeam() {
        // commit = true writes synchronously, so a read of DEFAULT_TEAM made right after this sees
        // the key removed.
        sharedPreferences.edit(commit = true) {
            remove("DEFAULT_TEAM")
        }
    }

    /**
     * launch SettingsActivity
     * Refer MoreContract.View.navigateToSettings()
     */
    override fun navigateToSettings() {
        context?.let { safeContext ->
            startActivity(SettingsActivity.newIntent(safeContext))
        }
    }

    /**
     * Refer MoreContract.View.launchLogInFlow()
     */
    override fun launchLogInFlow() {
        requireActivity().apply {
            // Requires MainActivity as host; any other activity makes the cast throw
            // ClassCastException.
            val intent = LoginActivity.newIntent(this)
            (this as MainActivity).authenticationResultLauncher.launch(intent)
        }
    }

    /**
     * Refer MoreContract.View.launchExternalLink(stringResId: Int)
     */
    override fun launchExternalLink(@StringRes stringResId: Int) {
        // Resolves the resource to a URL string and hands it to the private overload that opens
        // it.
        launchExternalLink(getString(stringResId))
    }

    /**
     * Refer MoreContract.View.showProfileInfo(profileInfo: ProfileInfoViewModel)
     */
    override fun showProfileInfo(profileInfo: ProfileInfoViewModel) {
        with(binding) {
            textProfileUserName.text = profileInfo.name
            textProfileUserEmail.text = profileInfo.email

            // The create and manage team buttons are kept mutually exclusive; populateTeams or
            // showEmptyTeams may override both afterwards.
            buttonCreateTeam.visibility = if (profileInfo.showCreateTeamsButton) {
                View.VISIBLE
            } else {
                View.GONE
            }

            buttonManageTeams.visibility = if (profileInfo.showCreateTeamsButton) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Refer MoreContract.View.populateTeams(teams: List<Team>)
     */
    override fun populateTeams(teams: List<Team>) {
        // An empty list changes nothing here; the empty layout comes only from showEmptyTeams.
        if (teams.isNotEmpty()) {
            binding.apply {
                layoutTeamsError.visibility = View.GONE
                buttonCreateTeam.visibility = View.GONE
                recyclerViewTeams.visibility = View.VISIBLE
                buttonManageTeams.visibility = View.VISIBLE
            }

            var defaultTeam = sharedPreferences.getString("DEFAULT_TEAM", null)
            if (defaultTeam == null || teams.none { it.id == defaultTeam }) {
                // The first team in the list becomes the default when none is stored yet or the
                // stored one is not among the fetched teams; it
                // is written asynchronously with apply, so the local variable is set as well to
                // use it right away.
                sharedPreferences.edit {
                    putString("DEFAULT_TEAM", teams[0].id)
                }
                // Example: teams with ids A and B and a stored C gives C no match, so A is written
                // and used at once.
                defaultTeam = teams[0].id
            }

            // The default always matches one of the fetched teams here, since a stored default
            // that matches none is replaced above.
            val result = teams.find { it.id == defaultTeam }

            result?.let {
                binding.recyclerViewTeams.isVisible = true
                // Only the default team is shown, as a one-item list, even when more teams were
                // fetched.
                adapter.updateAdapter(data = listOf(it))
            }
        }
    }

    /**
     * Refer MoreContract.View.launchCreateNewTeamFlow()
     */
    override fun launchCreateNewTeamFlow() {
        // requireContext throws if the fragment is detached, unlike the context?.let calls
        // elsewhere that skip silently.
        requireContext().let { safeContext ->
            resultLauncher.launch(CreateTeamActivity.newIntent(safeContext))
        }
    }

    /**
     * Refer MoreContract.View.launchPrivacyPolicy()
     */
    override fun launchPrivacyPolicy() {
        context?.let { safeContext ->
            startActivity(PrivacyPolicyActivity.newIntent(safeContext))
        }
    }

    /**
     * Refer MoreContract.View.showErrorFetchingTeams()
     */
    override fun showErrorFetchingTeams() {
        with(binding) {
            // The error state hides every team control and shows the retry layout, whose click
            // calls tryAgainClicked.
            recyclerViewTeams.isGone = true
            buttonManageTeams.isGone = true
            buttonCreateTeam.isGone = true
            layoutTeamsError.isVisible = true
        }
    }

    /**
     * Refer MoreContract.View.showEmptyTeams()
     */
    override fun showEmptyTeams() {
        with(binding) {
            // The empty state offers only the create team button.
            recyclerViewTeams.isGone = true
            layoutTeamsError.isGone = true
            buttonManageTeams.isGone = true
            buttonCreateTeam.isVisible = true
        }
    }

    /**
     * Refer MoreContract.View.showLogOutConfirmationDialog()
     */
    override fun showLogOutConfirmationDialog() {
        context?.let { safeContext ->
            AlertDialog.Builder(safeContext).apply {
                setTitle(R.string.log_out)
                setMessage(R.string.profile_logout_dialog_message)
                // The dialog closes before the presenter goes on with the log-out.
                setPositiveButton(R.string.log_out) { dialog, _ ->
                    dialog.dismiss()
                    presenter.logOutConfirmed()
                }
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            }.show()
        }
    }

    /**
     * Refer MoreContract.View.launchTeamDetails(team: Team)
     */
    override fun launchTeamDetails(team: Team) {
        requireContext().let { safeContext ->
            resultLauncher.launch(ManageTeamsActivity.newIntent(safeContext).apply {
                // The chosen team travels under "TEAM_EXTRA", so the team screen opens on that
                // team instead of the list.
                putExtra("TEAM_EXTRA", team)
            })
        }
    }

    /**
     * Refer MoreContract.View.showVanillaState()
     */
    override fun showVanillaState() {
        // The plain state is the logged-out layout with no progress indicator.
        hideLoadingState()
        showLoggedInState(shouldShow = false)
    }

    /**
     * Refer MoreContract.View.logOutFromTabs()
     */
    override fun logOutFromTabs(state: Boolean) {
        (activity as? MainActivity)?.setIsUserLoggedOut(state)
    }

    /**
     * Refer MoreContract.View.showDeleteAccountModal()
     */
    override fun showDeleteAccountModal() {
        // Showing under TAG lets setupView find and replace this dialog after the screen is
        // recreated.
        deleteAccountDF.show(requireActivity().supportFragmentManager, DeleteAccountDialogFragment.TAG)
    }

    /**
     * Refer MoreContract.View.hideDeleteAccountModal()
     */
    override fun hideDeleteAccountModal() {
        // Dismisses the instance built by the latest setupView.
        deleteAccountDF.dismiss()
    }

    // Refreshes the screen when a launched activity reports that the app data changed
    private var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both a RESULT_OK code and a true refresh flag are needed; a missing intent or extra
        // counts as false, so nothing reloads.
        if (it.resultCode == Activity.RESULT_OK &&
            it.data?.getBooleanExtra("RESULT_EXTRA_REFRESH_APP", false) == true
        ) {
            presenter.refresh()
        }
    }

    private fun launchExternalLink(url: String) {
        // ACTION_VIEW with the parsed URI leaves the choice of handling app to the system.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * @param shouldShow
     * shows the profile, teams and account actions when logged in,
     * otherwise shows the logged out layout
     */
    override fun showLoggedInState(shouldShow: Boolean) {
        with(binding) {
            // Every logged-in section follows shouldShow and the logged-out layout takes the
            // opposite, so only one of the two shows at a time.
            layoutProfileInfo.isVisible = shouldShow
            layoutSectionTeams.isVisible = shouldShow

            layoutLoggedOut.isVisible = !shouldShow
            dividerDynamicContent.isVisible = shouldShow
            buttonLogOut.isVisible = shouldShow
            btnDeleteAccount.isVisible = shouldShow
            dividerLogOut.isVisible = shouldShow
        }
    }

    /**
     * Refer MoreContract.View.launchCreateAccountFlow()
     */
    override fun launchCreateAccountFlow() {
        requireActivity().apply {
            // Sign-up uses the same MainActivity launcher as log-in, so its result is handled by
            // the activity, not this fragment.
            RegisterActivity.newIntent(this).let {
                (this as MainActivity).authenticationResultLauncher.launch(it)
            }
        }
    }

    /**
     * Refer MoreContract.View.launchManageTeamsFlow()
     */
    override fun launchManageTeamsFlow() {
        context?.let { safeContext ->
            resultLauncher.launch(ManageTeamsActivity.newIntent(safeContext))
        }
    }

    /**
     * updates UI by making layoutProgress visible
     * Refer MoreContract.View.showLoadingState()
     */
    override fun showLoadingState() {
        binding.layoutProgress.isVisible = true
        // The list stays hidden after hideLoadingState; only populateTeams makes it visible again.
        binding.recyclerViewTeams.isGone = true
    }

    /**
     * updates UI by hiding layoutProgress
     * Refer MoreContract.View.hideLoadingState()
     */
    override fun hideLoadingState() {
        // Leaves the team views as they are; the presenter's next state call decides which team
        // controls show.
        binding.layoutProgress.isGone = true
    }

    /**
     * Refer MoreContract.View.displayDeletionToast()
     */
    override fun displayDeletionToast() {
        // Needs an attached context; requireContext throws once the fragment is detached.
        Toast.makeText(requireContext(), getString(R.string.delete_account_confirmation_text), Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Lets Java callers use MoreFragment.newInstance() without the Companion qualifier.
         */
        @JvmStatic
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
