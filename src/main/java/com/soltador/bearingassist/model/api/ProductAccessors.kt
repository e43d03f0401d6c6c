package com.soltador.bearingassist.model.api

import androidx.compose.runtime.Composable

/*
 * Function forms of the extension properties in ProductKt.kt, for the callers that use the getter
 * names. The @JvmName keeps the receiver and argument forms apart.
 */

@JvmName("pathOf")
fun getPath(measurementType: MeasurementType): String = measurementType.path

@JvmName("pathOfReceiver")
fun MeasurementType.getPath(): String = path

@Composable
@JvmName("titleOf")
fun getTitle(housingType: HousingType): String = housingType.title

@Composable
@JvmName("titleOfReceiver")
fun HousingType.getTitle(): String = title

/**
 * titleOf is reused: the parameter types differ, so the JVM signatures do not clash.
 */
@Composable
@JvmName("titleOf")
fun getTitle(shaftType: ShaftType): String = shaftType.title

@Composable
@JvmName("titleOfReceiver")
fun ShaftType.getTitle(): String = title
