/*
 * Fills a lazy list according to the current bearings view state. The no-match, loading and any
 * other state each show a single message item. Search results show one row per bearing, and the
 * recent state shows a header followed by one row per recently viewed bearing. Recent entries are
 * turned into BearingModel instances so both lists use the same row layout. Each row gets a click
 * handler that carries the view model, its entry and the selection callback. The states are read
 * while the content is built, so the list reflects whichever values are current at that moment.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.RecentBearingModel
import com.soltador.bearingassist.ui.bearings.layouts.BearingItem
import com.soltador.bearingassist.ui.theme.white

/**
 * lang is passed only to search-result click handlers; recent rows are built without it.
 */
internal class BearingsPageLazyColumnContent(
    private val viewState: State<BearingsViewState>,
    private val bearings: State<List<BearingModel>>,
    private val viewModel: BearingsViewModel,
    private val lang: String,
    private val handleBearingSelection: (String) -> Unit,
    private val recentBearings: State<List<RecentBearingModel>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Any view state not named here falls to the else branch and gets the generic item.
        when (viewState.value) {
            BearingsViewState.ERROR_NO_MATCHING -> lazyColumn.item { noMatchingBearingsItem(viewState) }
            BearingsViewState.BEARINGS -> {
                val list = bearings.value
                lazyColumn.items(
                    count = list.size,
                    key = { index -> list[index].designation ?: index }
                ) { index ->
                    val component = list[index]
                    BearingItem(
                        modifier = Modifier
                            .background(white)
                            .padding(
                                start = dimensionResource(id = R.dimen.spacing_half)
                            ),
                        bearing = component,
                        isLastElement = bearings.value.indexOf(element = component) == bearings.value.size - 1,
                        onClick = BearingItemClick(
                            viewModel = viewModel,
                            component = component,
                            lang = lang,
                            handleBearingSelection = handleBearingSelection
                        )
                    )
                }
            }

            BearingsViewState.LOADING -> lazyColumn.item { loadingBearingsItem() }
            BearingsViewState.RECENT -> {
                lazyColumn.item { recentBearingsHeader() }

                val list = recentBearings.value
                lazyColumn.items(
                    count = list.size,
                    key = { index -> list[index].designation ?: index }
                ) { index ->
                    val component = list[index]
                    BearingItem(
                        modifier = Modifier
                            .background(white)
                            .padding(
                                start = dimensionResource(id = R.dimen.spacing_half)
                            ),
                        bearing = BearingModel(
                            designation = component.designation,
                            photoURL = component.photoURL,
                            shortDescription = component.shortDescription
                        ),
                        isLastElement = recentBearings.value.indexOf(element = component) == recentBearings.value.size - 1,
                        onClick = RecentBearingItemClick(
                            viewModel = viewModel,
                            component = component,
                            handleBearingSelection = handleBearingSelection
                        )
                    )
                }
            }

            else -> lazyColumn.item { otherStateItem(viewState) }
        }
    }
}
