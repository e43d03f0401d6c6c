/*
 * Draws a tab row and a horizontal pager that share one PagerState, so tapping a tab scrolls the
 * pager and swiping the pager moves the tab highlight. Callers must pass the same PagerState to
 * both functions for the two to stay in step. Tab labels come from string resource ids in list
 * order. The pager shows instructions on page 0 and information on page 1, and it sets the app's
 * active framework from the current page.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.soltador.bearingassist.R
import com.soltador.bearingassist.app
import com.soltador.bearingassist.di.ActiveState
import com.soltador.bearingassist.ui.destinations.BearingsPageWrapperDestination
import com.soltador.bearingassist.ui.new_mounting.information.InformationLayout
import com.soltador.bearingassist.ui.new_mounting.instructions.InstructionsLayout
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.white
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewMountingTabs(
    pagerState: PagerState,
    list: List<Int>
) {
    // animateScrollToPage suspends, so tab clicks need a coroutine; this scope is tied to the
    // composition and cancels a running scroll when the tab row leaves it.
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = white,
        contentColor = MaterialTheme.colorScheme.primary
    ) {
        // An element's position is the page its tab opens, e.g. the second resource id scrolls to
        // page 1.
        list.forEachIndexed { index, item ->
            val style = MaterialTheme.typography.titleLarge.copy(
                color = if (pagerState.currentPage == index) black else greyDarkest
            )
            // The tab whose index equals currentPage is both selected and drawn black; all others
            // are dark grey.
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                text = {
                    Text(
                        text = stringResource(id = item),
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_half)),
                        style = style
                    )
                }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewMountingTabsContent(
    pagerState: PagerState,
    storeOwner: ViewModelStoreOwner,
    destinationsNavigator: DestinationsNavigator,
    bearingResultRecipient: ResultRecipient<BearingsPageWrapperDestination, String>
) {

    // Page 1 runs on the Compose framework, every other page on the default one

    when (pagerState.currentPage) {
        // Reading currentPage during composition makes this switch run again each time the page
        // changes.
        1 -> app().activeState.setActiveFramework(ActiveState.ActiveFramework.COMPOSE)
        else -> app().activeState.setActiveFramework(ActiveState.ActiveFramework.DEFAULT)
    }
    // Pages other than 0 and 1 render nothing.
    HorizontalPager(
        state = pagerState
    ) { page ->
        when (page) {
            // Only the instructions page receives the recipient for String results coming back
            // from the bearings page.
            0 -> InstructionsLayout(storeOwner, destinationsNavigator, bearingResultRecipient)
            1 -> InformationLayout(storeOwner, destinationsNavigator)
        }
    }
}
