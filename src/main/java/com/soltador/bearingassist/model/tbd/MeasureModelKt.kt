/*
 * Resets the diameter and both class fields of a Dimensions to null.
 */
package com.soltador.bearingassist.model.tbd

fun Dimensions.clear(){
    diameter =  null
    dimensionalClass =  null
    runoutClass = null
}
