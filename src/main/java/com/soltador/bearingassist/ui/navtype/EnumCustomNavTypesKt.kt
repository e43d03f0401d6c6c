/*
 * Nav type instances for the MeasurementType and DisMountingType enum arguments, each built from
 * the enum's Java class and shared within the module.
 */
package com.soltador.bearingassist.ui.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType

internal val measurementTypeEnumNavType = DestinationsEnumNavType(MeasurementType::class.java)
internal val disMountingTypeEnumNavType = DestinationsEnumNavType(DisMountingType::class.java)
