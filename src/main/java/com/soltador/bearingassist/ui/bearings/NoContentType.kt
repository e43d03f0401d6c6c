package com.soltador.bearingassist.ui.bearings

// Content type used when list items don't specify one.
object NoContentType : (Any) -> Any? {
    /**
     * Returning null puts every item in one shared content type.
     */
    override fun invoke(item: Any): Any? {
        return null
    }
}
