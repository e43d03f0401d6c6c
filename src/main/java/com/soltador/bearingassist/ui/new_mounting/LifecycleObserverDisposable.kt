/*
 * DisposableEffect result that detaches the given observer from the given lifecycle when the
 * effect leaves composition or its keys change.
 */
package com.soltador.bearingassist.ui.new_mounting

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
