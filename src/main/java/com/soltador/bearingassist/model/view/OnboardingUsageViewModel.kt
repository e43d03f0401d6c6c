/*
 * Groups the title, description and image ids for one onboarding usage page.
 */
package com.soltador.bearingassist.model.view

class OnboardingUsageViewModel(val titleId: Int, val descriptionId: Int, val imgId: Int)
