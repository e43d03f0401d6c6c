/*
 * Turns a per-item key function into a key lookup by index over a fixed list.
 */
package com.soltador.bearingassist.ui.reports

private class ItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
