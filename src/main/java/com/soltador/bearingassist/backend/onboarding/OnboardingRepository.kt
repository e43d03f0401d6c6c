package com.soltador.bearingassist.backend.onboarding

import com.soltador.bearingassist.app

/**
 * Remembers whether the onboarding pages were shown, in the app's preferences, so they appear
 * only on the first start.
 */
class OnboardingRepository {

    fun wasOnboardingInfoSeen(): Boolean =
        app().securedPreferences.getBoolean(ONBOARDING_INFO_SEEN, false)

    fun setOnboardingInfoSeen() {
        // apply writes to disk asynchronously, but updates the in-memory value at once, so the
        // next read already sees true.
        app().securedPreferences.edit().putBoolean(ONBOARDING_INFO_SEEN, true).apply()
    }

    companion object {
        const val ONBOARDING_INFO_SEEN = "onboarding_info_seen"
    }
}
