/*
 * Hilt-injected ViewModel for measure type selection that holds no state or logic.
 */
package com.soltador.bearingassist.ui.new_mounting.measure

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MeasureTypeSelectViewModel @Inject constructor() : ViewModel() {

}
