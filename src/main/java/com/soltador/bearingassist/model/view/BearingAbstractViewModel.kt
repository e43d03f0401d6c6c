/*
 * Immutable display data for a bearing summary; buyUrl and remanufactureUrl are the only fields
 * that may be null.
 */
package com.soltador.bearingassist.model.view

class BearingAbstractViewModel(val designation: String,
                               val shortDescription: String,
                               val photoUrl: String,
                               val buyUrl: String?,
                               val remanufactureUrl: String?,
                               val explorer: String)
