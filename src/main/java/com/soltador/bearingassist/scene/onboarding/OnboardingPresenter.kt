/*
 * Onboarding presenter: it makes sure a unique identifier is stored when created, then builds
 * three fixed cards and decides what the continue button does. The view is held as nullable and
 * cleared in onDestroy, so every callback after that does nothing. cardsData also sets the pager
 * bound that continuePager checks against.
 */
package com.soltador.bearingassist.scene.onboarding

import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.model.view.OnboardingFunctionsViewModel
import com.soltador.bearingassist.model.view.OnboardingUsageViewModel
import java.util.ArrayList
import java.util.UUID

class OnboardingPresenter(private val authRepo: AuthorizationRepository, private var view: OnboardingContract.View?) : OnboardingContract.Presenter {
    /**
     * This same list instance is passed to the view and adapter.
     */
    private val cardsData: ArrayList<Any> = arrayListOf()

    init {
        // Runs as soon as the presenter is built, before any view callback.
        generateUUID()
    }

    override fun onViewCreated() {
        view?.setupView()
    }

    private fun generateUUID() {
        // Generate an identifier only if none is stored yet
        if (authRepo.getUniqueIdentifier() == null) {
            val uuid = UUID.randomUUID()

            authRepo.setUniqueIdentifier(uuid)
        }
    }

    override fun generateCards() {
        val card1 = OnboardingUsageViewModel(
            R.string.onboarding_card_mount_title,
            R.string.onboarding_card_mount_description,
            R.drawable.ic_onboarding_1
        )
        val card2 = OnboardingUsageViewModel(
            R.string.onboarding_card_info_title,
            R.string.onboarding_card_info_description,
            R.drawable.ic_onboarding_2
        )
        val card3 = OnboardingFunctionsViewModel(
            R.string.onboarding_card_functions_title,
            R.string.onboarding_card_functions_store_title,
            R.string.onboarding_card_functions_invite_title,
            R.string.onboarding_card_functions_create_title,
            R.string.onboarding_card_functions_store_description,
            R.string.onboarding_card_functions_invite_description,
            R.string.onboarding_card_functions_create_description,
        )
        // Cards are appended, so each call adds three more; one call gives a size of three.
        cardsData.add(card1)
        cardsData.add(card2)
        cardsData.add(card3)

        view?.populateViewPager(cardsData)
    }

    override fun continuePager(currentItem: Int) {
        // With three cards, pages 0 and 1 advance and page 2 opens login options.
        if (currentItem < (cardsData.size - 1)) {
            view?.pagerNext()
        } else {
            view?.navigateToLoginOptions()
        }
    }

    override fun onDestroy() {
        // After this, view callbacks are skipped through the safe calls.
        view = null
    }
}
