/*
 * Adapts a callback that takes a Boolean into a no-argument action that always passes true.
 */
package com.soltador.bearingassist.ui.new_mounting

private class BackAndCleanCallback(
    private val backAndClean: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        backAndClean(true)
    }
}
