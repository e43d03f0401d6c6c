/*
 * Collects a Unit flow and calls the back-with-error callback with true on every emission.
 */
package com.soltador.bearingassist.ui.new_mounting

import kotlinx.coroutines.flow.FlowCollector

private class BackWithErrorCollector(
    private val backWithError: (Boolean) -> Unit
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        backWithError(true)
    }
}
