@file:JvmName("ContactInfoKt")

package com.soltador.bearingassist.model.api

/**
 * Used to determine if ContactInfo object is empty and therefore uninitialised:
 * true when it is null or all of its contact and company fields are null.
 */
fun ContactInfo?.isNull(): Boolean {
  // The && binds tighter than ||, so a non-null value counts as empty only when all five fields
  // are null.
  return this == null ||
      contact.run { phone == null && name == null && email == null } &&
      company.run { name == null && address == null }
}
