/*
 * Immutable display data for a bearing's dimensions, held as strings, with weightUnit and
 * lengthUnit kept apart from the numeric texts.
 */
package com.soltador.bearingassist.model.view

class BearingDimensionsViewModel(val boreDiameter: String,
                                 val outerDiameter: String,
                                 val width: String,
                                 val weight: String,
                                 val weightUnit: String,
                                 val limitingSpeed: String,
                                 val illustrationUrl: String,
                                 val lengthUnit: String)
