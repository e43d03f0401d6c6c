package com.soltador.bearingassist.ui.bearings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.RecentBearingModel
import com.soltador.bearingassist.ui.bearings.layouts.BearingItem
import com.soltador.bearingassist.ui.theme.white

/**
 * The list body of the bearings page for the given view state: a status item, the search results,
 * or the recent bearings under their header. A click records the bearing as recent and hands its
 * designation on; the page's view model is the one its items find in their scope.
 */
internal fun LazyListScope.bearingsListContent(
    bearingsViewState: BearingsViewState,
    bearingsResults: List<BearingModel>,
    recentBearingsResults: List<RecentBearingModel>,
    locale: String,
    handleBearingSelection: (String) -> Unit,
) {
    // Only these states have their own items; any other state falls to the final branch.
    when (bearingsViewState) {
        BearingsViewState.ERROR_NO_MATCHING -> item {
            // rememberUpdatedState lets the item read the latest state across recompositions.
            noMatchingBearingsItem(rememberUpdatedState(bearingsViewState))
        }

        // Keys must be unique within the list, so two results with the same designation would make
        // Compose throw.
        BearingsViewState.BEARINGS -> items(
            count = bearingsResults.size,
            key = { index -> bearingsResults[index].designation }
        ) { index ->
            val viewModel = hiltViewModel<BearingsViewModel>()
            val component = bearingsResults[index]
            BearingItem(
                modifier = Modifier
                    .background(white)
                    .padding(start = dimensionResource(id = R.dimen.spacing_half)),
                bearing = component,
                isLastElement = index == bearingsResults.size - 1,
                onClick = BearingItemClick(viewModel, component, locale, handleBearingSelection)
            )
        }

        BearingsViewState.LOADING -> item { loadingBearingsItem() }

        BearingsViewState.RECENT -> {
            // The header has no key and always comes first in this state.
            item { recentBearingsHeader() }
            items(
                count = recentBearingsResults.size,
                key = { index -> recentBearingsResults[index].designation }
            ) { index ->
                val viewModel = hiltViewModel<BearingsViewModel>()
                val component = recentBearingsResults[index]
                BearingItem(
                    modifier = Modifier
                        .background(white)
                        .padding(start = dimensionResource(id = R.dimen.spacing_half)),
                    bearing = BearingModel(
                        designation = component.designation,
                        photoURL = component.photoURL,
                        shortDescription = component.shortDescription
                    ),
                    isLastElement = index == recentBearingsResults.size - 1,
                    onClick = RecentBearingItemClick(viewModel, component, handleBearingSelection)
                )
            }
        }

        else -> item { otherStateItem(rememberUpdatedState(bearingsViewState)) }
    }
}

@Composable
internal fun LazyItemScope.loadingBearingsItem() = ComposableSingletonsBearings.`lambda-1`(this)

@Composable
internal fun LazyItemScope.recentBearingsHeader() = ComposableSingletonsBearings.`lambda-2`(this)

/**
 * No bearing matched: the state's title, description, tips and link.
 */
@Composable
internal fun LazyItemScope.noMatchingBearingsItem(viewState: State<BearingsViewState>) =
    BearingInfoItem(viewState)

/**
 * The first search tip or the error, with the state's icon, title and description.
 */
@Composable
internal fun LazyItemScope.otherStateItem(viewState: State<BearingsViewState>) =
    BearingTitleItem(viewState)
