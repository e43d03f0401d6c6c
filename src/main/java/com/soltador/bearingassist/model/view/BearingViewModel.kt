/*
 * Display data for one bearing in a list; photoUrl may be null.
 */
package com.soltador.bearingassist.model.view

class BearingViewModel(val designation: String,
                       val shortDescription: String,
                       val photoUrl: String?)
