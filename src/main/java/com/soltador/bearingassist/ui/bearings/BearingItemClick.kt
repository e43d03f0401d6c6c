package com.soltador.bearingassist.ui.bearings

import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.RecentBearingModel

/**
 * The click of a bearing in the search results: it is opened as OpenBearingAction opens it.
 */
internal fun BearingItemClick(
    viewModel: BearingsViewModel,
    component: BearingModel,
    lang: String,
    handleBearingSelection: (String) -> Unit
): () -> Unit = OpenBearingAction(viewModel, component, lang, handleBearingSelection)

/**
 * The click of a recent bearing: it is opened as OpenRecentBearingAction opens it.
 */
internal fun RecentBearingItemClick(
    viewModel: BearingsViewModel,
    component: RecentBearingModel,
    handleBearingSelection: (String) -> Unit
): () -> Unit = OpenRecentBearingAction(viewModel, component, handleBearingSelection)
