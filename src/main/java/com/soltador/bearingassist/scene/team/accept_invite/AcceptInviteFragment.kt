/*
 * Shows the teams the user was invited to and lets them accept all invites at once. The fragment
 * inflates its binding, builds a presenter with the injected repository, wires button clicks to
 * it, and then asks it to load the list. The presenter calls back into populateTeams, the loading
 * and error dialogs, and navigateToBearings. Both the app bar back button and the system back
 * press end in navigateToBearings, which always finishes the host activity.
 */
package com.soltador.bearingassist.scene.team.accept_invite

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentAcceptInviteTeamBinding
import com.soltador.bearingassist.model.view.TeamInvitedViewModel
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.util.TAG
import com.soltador.bearingassist.widget.InfoDialog
import com.soltador.bearingassist.widget.LoadingDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AcceptInviteFragment : Hilt_AcceptInviteFragment(), AcceptInviteContract.View {
 private var _binding: FragmentAcceptInviteTeamBinding? = null

 /**
  * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
  */
 private val binding get() = _binding!!

 /**
  * Created in onViewCreated rather than injected, so it is rebuilt each time the view is created.
  */
 lateinit var presenter: AcceptInvitePresenter

 @Inject lateinit var userRepository: UserRepository

 private val adapter: TeamsViewAdapter = TeamsViewAdapter()

 override fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?,
 ): View {
  _binding = FragmentAcceptInviteTeamBinding.inflate(inflater, container, false)
  return binding.root
 }

 override fun onDestroyView() {
  super.onDestroyView()
  // The fragment can outlive its view, so the binding is dropped here to stop holding old view
  // references.
  _binding = null
 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)

  // The presenter must exist before setupView, which calls presenter.start, and it needs
  // userRepository to be already injected.
  presenter = AcceptInvitePresenter(userRepository, this)
  setupListeners()
  setupView()

  // Override back press so it navigates to the bearings screen.
  requireActivity().onBackPressedDispatcher.addCallback {
   navigateToBearings()
  }
 }

 private fun setupListeners() {
  binding.appBar.setOnBackClickListener { presenter.backClicked() }
  binding.buttonGetStarted.setOnClickListener { presenter.getStartedClicked() }
 }

 private fun setupView() {
  binding.recyclerviewTeams.apply {
   layoutManager = LinearLayoutManager(requireContext())
   adapter = this@AcceptInviteFragment.adapter
  }

  presenter.start()
 }

 override fun populateTeams(data: List<TeamInvitedViewModel>) {
  adapter.updateData(data)
 }

 override fun showLoading() {
  // Dialogs go to the parent fragment manager, so they belong to the host activity rather than to
  // this fragment.
  LoadingDialog.show(parentFragmentManager)
 }

 override fun hideLoading() {
  LoadingDialog.hide(parentFragmentManager)
 }

 override fun showError() {
  val dialog =
   InfoDialog.newInstance(
    getString(R.string.team_accept_invite_error_dialog_title),
    getString(R.string.team_accept_invite_error_dialog_message),
    getString(R.string.ok),
   )
  if (!dialog.isAdded) {
   dialog.show(parentFragmentManager, InfoDialog::class.TAG)
  }
 }

 companion object {
  @JvmStatic
  fun newInstance() = AcceptInviteFragment()
 }

 override fun navigateToBearings() {
  val activity = requireActivity()
  // As task root there is no earlier screen to return to, so the main screen is started first.
  // Otherwise the caller gets RESULT_OK. The activity finishes in both cases.
  if (activity.isTaskRoot) {
   activity.startActivity(MainActivity.newIntent(activity))
  } else {
   activity.setResult(Activity.RESULT_OK)
  }
  activity.finish()
 }
}
