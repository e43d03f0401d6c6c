/*
 * Converts a ContactInfo to and from a JSON object with "contact" and "company" keys, passing each
 * nested value to the Moshi adapter for its type. Reading accepts the keys in any order, skips
 * unknown keys, and throws if either key is absent or null. Writing always emits both keys.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContactInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactInfo>() {
  /**
   * The index order matters: selectName returns 0 for "contact", 1 for "company" and -1 for any
   * other key, which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact", "company")

  private val contactAdapter: JsonAdapter<Contact> = moshi.adapter<Contact>(Contact::class.java,
      emptySet(), "contact")

  private val companyAdapter: JsonAdapter<Company> = moshi.adapter<Company>(Company::class.java,
      emptySet(), "company")

  /**
   * The capacity is the exact length: "GeneratedJsonAdapter(" is 21 characters, "ContactInfo" is
   * 11 and ")" is 1, which gives 33.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContactInfo").append(')') }

  override fun fromJson(reader: JsonReader): ContactInfo {
    var contact: Contact? = null
    var company: Company? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, while a key that never appears is only caught after the
        // loop.
        0 -> contact = contactAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contact", "contact", reader)
        1 -> company = companyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("company", "company", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next selectName call would land on it
          // instead of on a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins because the variable is overwritten. A key that
    // never appeared leaves its variable null, and missingProperty throws.
    return ContactInfo(
        contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
        company = company ?: throw Util.missingProperty("company", "company", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactInfo?) {
    // A null ContactInfo is rejected here rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact")
    contactAdapter.toJson(writer, value_.contact)
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.endObject()
  }
}
