/*
 * Lists the bearing types and pairs each with a short code, a string resource for its label and a
 * drawable for its picture. AppliedFilters.filterParameters sends the code when a BearingType is
 * stored as a filter value, so each code must match what the receiving side expects.
 */
package com.soltador.bearingassist.model.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltador.bearingassist.R

enum class BearingType(val value: String,
                       @StringRes val stringResId: Int,
                       @DrawableRes val imageResId: Int = R.mipmap.bearing_placeholder) {
    ANGULAR_CONTACT_BALL_BEARING("BA1", R.string.bearing_type_angular_contact_ball_bearing, R.drawable.bearing_type_angular_contact_ball_bearing),
    CARB_TORODIAL_ROLLER_BEARING("BSC", R.string.bearing_type_carb_torodial_roller_bearing, R.drawable.bearing_type_carb_torodial_roller_bearing),
    CYLINDRICAL_ROLLER_BEARING("BC1", R.string.bearing_type_cylindrical_roller_bearing, R.drawable.bearing_type_cylindrical_roller_bearing),
    DEEP_GROOVE_BALL_BEARING("BB1", R.string.bearing_type_deep_groove_ball_bearing, R.drawable.bearing_type_deep_groove_ball_bearing),
    INSERT_BEARING("BBY", R.string.bearing_type_insert_bearing, R.drawable.bearing_type_insert_bearing),
    NEEDLE_ROLLER_BEARING("BN1", R.string.bearing_type_needle_roller_bearing, R.drawable.bearing_type_needle_roller_bearing),
    SELF_ALIGNING_BALL_BEARING("BJ2", R.string.bearing_type_self_aligning_ball_bearing, R.drawable.bearing_type_self_aligning_ball_bearing),
    SPHERICAL_ROLLER_BEARING("BS2", R.string.bearing_type_spherical_roller_bearing, R.drawable.bearing_type_spherical_roller_bearing),
    SPHERICAL_ROLLER_THRUST_BEARING("BHS", R.string.bearing_type_spherical_roller_thrust_bearing, R.drawable.bearing_type_spherical_roller_thrust_bearing),
    TAPERED_ROLLER_BEARING("BT1", R.string.bearing_type_tapered_roller_bearing, R.drawable.bearing_type_tapered_roller_bearing),
    THRUST_BALL_BEARING("BD1", R.string.bearing_type_thrust_ball_bearing, R.drawable.bearing_type_thrust_ball_bearing),
}
