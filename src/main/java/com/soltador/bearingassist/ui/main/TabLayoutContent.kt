/*
 * Builds the main tab screen: a bottom bar made from the fixed tab list, and a content area that
 * shows only the page for the selected tab. The selected tab survives activity recreation through
 * saveable state. Each page's own saveable state is stored in a shared holder under that page's
 * value. The whole page area is rebuilt when either login trigger on the activity changes. The
 * more page embeds a fragment, which is added when its view is inflated and removed when the page
 * leaves composition.
 */
package com.soltador.bearingassist.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.MoreFragmentWrapperBinding
import com.soltador.bearingassist.scene.more.MoreFragment
import com.soltador.bearingassist.ui.assets.AssetsPage
import com.soltador.bearingassist.ui.bearings.BearingsPageWrapper
import com.soltador.bearingassist.ui.reports.ReportsPage
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.Constants.Companion.Events
import com.soltador.bearingassist.util.Constants.Companion.Params
import com.soltador.bearingassist.util.Constants.Companion.Params.Page

/**
 * The pages of the bottom navigation, in their order.
 */
private val tabs = listOf(Page.BEARINGS, Page.ASSETS, Page.REPORTS, Page.MORE)

/**
 * Bottom bar label for a page; MORE and any page not listed above get the more title.
 */
@StringRes
private fun Page.titleId(): Int = when (this) {
    Page.BEARINGS -> R.string.bottom_navigation_bearings_title
    Page.ASSETS -> R.string.bottom_navigation_assets_title
    Page.REPORTS -> R.string.reports
    else -> R.string.more
}

/**
 * Bottom bar icon, chosen the same way as the title; every page besides the first three gets the
 * more icon.
 */
@DrawableRes
private fun Page.iconId(): Int = when (this) {
    Page.BEARINGS -> R.drawable.ic_bearings
    Page.ASSETS -> R.drawable.ic_assets
    Page.REPORTS -> R.drawable.ic_reports
    else -> R.drawable.ic_more
}

/**
 * Content of MainActivity's TAB_LAYOUT_SCREEN route: the bearings, assets, reports and more pages
 * under a bottom navigation. Bearing details and reports open as routes of [navController].
 */
@Composable
fun TabLayoutContent(
    context: MainActivity,
    snackbarHostState: SnackbarHostState,
    loggedIn: State<Boolean>,
    navController: NavHostController,
) {
    // Starts on the bearings page, and rememberSaveable restores the choice when the activity is
    // recreated.
    var selectedTab by rememberSaveable { mutableStateOf(Page.BEARINGS) }
    // Keeps each page's saved state while another page is shown.
    val pageStateHolder = rememberSaveableStateHolder()
    // Both navigation actions are kept per navController, so pages get the same instances across
    // recompositions and only a new controller creates new ones.
    val navigateToBearingDetails = remember(navController) { NavigateToBearingDetails(navController) }
    val navigateToNewMounting = remember(navController) { NavigateToNewMounting(navController) }

    Scaffold(
        bottomBar = {
            NavigationBar(containerColor = white) {
                // One item for each entry of tabs, in that order; a page missing from tabs has no
                // item and cannot be reached.
                tabs.forEach { page ->
                    NavigationBarItem(
                        selected = page == selectedTab,
                        onClick = {
                            if (page != selectedTab) {
                                // Tapping the tab already shown does nothing, so it neither resets
                                // the page nor logs a second open event.
                                selectedTab = page
                                Firebase.analytics.logEvent(Events.EVENT_OPEN_TAB) {
                                    param(Params.PARAM_PAGE, page.value)
                                    // The login state is read when the tab is tapped, not when the
                                    // bar was composed.
                                    param(Params.PARAM_LOGGED_IN, loggedIn.value.toString())
                                }
                            }
                        },
                        icon = {
                            Icon(
                                imageVector = ImageVector.vectorResource(page.iconId()),
                                contentDescription = null,
                            )
                        },
                        label = { Text(text = stringResource(page.titleId())) },
                    )
                }
            }
        },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            // Logging in or out changes what every page shows, so the pages start over.
            key(context.userLoggedInTrigger, context.userLoggedOutTrigger) {
                // Saved state is keyed by the page's value, so two pages with the same value would
                // share state.
                pageStateHolder.SaveableStateProvider(selectedTab.value) {
                    // Only the selected page is composed; the others keep just what the holder
                    // saved for them.
                    when (selectedTab) {
                        Page.BEARINGS -> BearingsPageWrapper(
                            snackbarHostState = snackbarHostState,
                            navigateToBearingDetails = navigateToBearingDetails,
                        )

                        Page.ASSETS -> AssetsPage()
                        Page.REPORTS -> ReportsPage(snackbarHostState, navigateToNewMounting)
                        else -> MorePage()
                    }
                }
            }
        }
    }
}

/**
 * The more page is MoreFragment, hosted in the activity's fragment manager while it is shown.
 */
@Composable
private fun MorePage() {
    // Assumes the composition runs inside a FragmentActivity; any other context fails this cast.
    val fragmentManager = (LocalContext.current as FragmentActivity).supportFragmentManager
    AndroidViewBinding(
        factory = { inflater, parent, attachToParent ->
            MoreFragmentWrapperBinding.inflate(inflater, parent, attachToParent).also { binding ->
                // The layout may name the fragment itself; otherwise it is added here. When the page
                // starts over, the fragment found may still be the previous page's, which is removed.
                if (binding.frMore.getFragment<Fragment?>()?.view?.parent != binding.frMore) {
                    // A plain commit runs later on the main thread, so the fragment is attached
                    // after the factory returns.
                    fragmentManager.beginTransaction()
                        .replace(binding.frMore.id, MoreFragment.newInstance())
                        .commit()
                }
            }
        }
    )
    // When the page leaves composition, on a tab switch or a login change, the fragment is removed
    // so that a later visit starts with a new one.
    DisposableEffect(fragmentManager) {
        onDispose {
            fragmentManager.findFragmentById(R.id.fr_more)?.let { fragment ->
                if (!fragmentManager.isStateSaved) {
                    fragmentManager.beginTransaction().remove(fragment).commitNow()
                }
            }
        }
    }
}
