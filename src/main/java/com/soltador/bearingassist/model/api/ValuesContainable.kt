package com.soltador.bearingassist.model.api

/**
 * A set of options the user picks one of.
 */
interface ValuesContainable {
    /**
     * Each entry pairs a shown label with the value sent; no order or uniqueness is enforced here.
     */
    val values: List<Values>
}
