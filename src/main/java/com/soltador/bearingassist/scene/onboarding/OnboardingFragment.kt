/*
 * Fragment screen for onboarding cards: a ViewPager2 with tab indicators and a continue button,
 * driven by OnboardingPresenter. The presenter is built in onCreate, and onViewCreated hands
 * control to it. It calls setupView, which attaches the adapter and asks for the cards, and those
 * arrive through populateViewPager. Each continue tap sends the current page to the presenter,
 * which either advances the pager or opens login options; onDestroy detaches the presenter from
 * the view.
 */
package com.soltador.bearingassist.scene.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.databinding.FragmentOnboardingBinding
import com.soltador.bearingassist.scene.login_options.LoginOptionsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment(), OnboardingContract.View {

    @Inject
    lateinit var authRepository: AuthorizationRepository

    internal lateinit var presenter: OnboardingContract.Presenter

    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The adapter outlives the view, so cards stored in it survive view recreation until the
     * fragment is destroyed.
     */
    private val adapter = CardViewAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed views.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects authRepository before onCreate, so it can be passed to the presenter here.
        setPresenter(OnboardingPresenter(authRepository, this))
    }

    override fun setPresenter(presenter: OnboardingContract.Presenter) {
        this.presenter = presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        presenter.onViewCreated()
    }

    private fun setupListeners() {
        binding.apply {
            continueBtn.setOnClickListener {
                // The page index is read at tap time, so it reflects swipes as well as taps.
                presenter.continuePager(viewPager.currentItem)
            }
        }
    }

    override fun setupView() {
        binding.viewPager.adapter = adapter

        // The mediator makes one tab per adapter item; the tabs need no labels.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            // No need to implement anything
        }.attach()

        // Cards are generated only after the adapter is attached, so the change notification
        // reaches the pager.
        presenter.generateCards()
    }

    override fun populateViewPager(data: List<Any>) {
        adapter.updateAdapter(data)
    }

    override fun pagerNext() {
        // Increments the current page; the presenter calls this only when a later page exists.
        binding.viewPager.currentItem += 1
    }

    override fun navigateToLoginOptions() {
        // The context is null once the fragment is detached, so the navigation is skipped then.
        context?.let {
            startActivity(LoginOptionsActivity.newIntent(it))
        }
    }

    override fun onDestroy() {
        // Clears the presenter's view reference before the fragment is destroyed.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OnboardingFragment()
    }
}
