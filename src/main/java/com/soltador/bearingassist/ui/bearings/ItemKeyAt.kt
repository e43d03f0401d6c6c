package com.soltador.bearingassist.ui.bearings

// Resolves the key of the item at the given list index.
class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any>) : (Int) -> Any? {
    /**
     * An index outside the item list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
