package com.soltador.bearingassist.ui.bearings

// Resolves the content type of the item at the given list index.
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * An index outside the item list throws IndexOutOfBoundsException, as in ItemKeyAt.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
