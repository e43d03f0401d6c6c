/*
 * A content-type function that ignores its input and always returns null.
 */
package com.soltador.bearingassist.ui.reports

private object NullItemContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
