/*
 * Callbacks a search bar uses to report edits, submits and clears.
 */
package com.soltador.bearingassist.widget

interface SearchBarQueryListener {

    fun onQueryChanged(query: String)

    fun onQuerySubmitted(query: String)

    fun onQueryClear()
}
