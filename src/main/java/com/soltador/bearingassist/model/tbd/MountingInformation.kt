/*
 * Holds the editable data of a mounting report as a tree of serializable, mutable data classes:
 * photos, sharing settings, a header with contacts, and free-text notes. Every clone() starts from
 * Object.clone's shallow field copy. Types with nested mutable members then swap those members for
 * fresh copies: on the receiver for most types, and on the returned copy for ShareOptions. The top
 * type, the header and the share options offer isEqual for comparing content, and the top-level
 * check combines the nested checks.
 */
package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.backend.serializers.LocalDateSerializer
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.isEqual
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MountingInformation(
    var photos: MutableList<@Contextual ImageModel> = mutableListOf(),
    var shareOptions: ShareOptions = ShareOptions(),
	var reportHeader: ReportHeader = ReportHeader(),
	var informationNotes: InformationNotes = InformationNotes()

): Cloneable {

    public override fun clone(): MountingInformation {
        val clone = super.clone() as MountingInformation

        // This instance receives fresh copies of its nested objects; the returned clone keeps the previous ones.
        photos = photos.map { it.clone() }.toMutableList()
        shareOptions = shareOptions.clone()
        reportHeader = reportHeader.clone()
        informationNotes = informationNotes.clone()

        return clone
    }

    fun isEqual(other: MountingInformation): Boolean {
        // The && chain stops at the first part that differs. The notes are compared with
        // data-class ==, which covers all four strings.
        return photos.isEqual(other.photos) &&
                shareOptions.isEqual(other.shareOptions) &&
                reportHeader.isEqual(other.reportHeader) &&
                informationNotes == other.informationNotes
    }

	/**
	 * Defaults are evaluated each time an instance is built, so a header created without a date
	 * gets the day it was constructed, and its photo starts as ImageModel.default.
	 */
	@Serializable
    data class ReportHeader(
        var location: String = "",
        var reportNumber: String? = null,
        @Serializable(with = LocalDateSerializer::class)
        var mountingDate: LocalDate = LocalDate.now(),
        var reportTitle: String = "",
        @Contextual
        var photo: ImageModel = ImageModel.default,
        var workOrderId: String = "",
        var addressedTo: Contacts = Contacts(),
        var writtenBy: Contacts = Contacts(),
    ) : Cloneable {

        public override fun clone(): ReportHeader {
			val clone = super.clone() as ReportHeader
            // This instance receives fresh copies of its nested objects; the returned clone keeps the previous ones.
            photo = photo.clone()
            addressedTo = addressedTo.clone()
            writtenBy = writtenBy.clone()
			return clone
		}

        /**
         * The photo is matched only by idOrNull, not as a whole object. Both contact blocks use
         * data-class ==, which recurses into their Company and Contact fields.
         */
        fun isEqual(other: ReportHeader): Boolean {
            return location == other.location &&
                    reportNumber == other.reportNumber &&
                    mountingDate == other.mountingDate &&
                    reportTitle == other.reportTitle &&
                    photo.idOrNull == other.photo.idOrNull &&
                    workOrderId == other.workOrderId &&
                    addressedTo == other.addressedTo &&
                    writtenBy == other.writtenBy
        }

        @Serializable
        data class Contacts(
            var company: Company = Company(),
            var contact: Contact = Contact()
        ) : Cloneable {
            public override fun clone(): Contacts {
                val clone = super.clone() as Contacts
                // This instance receives fresh copies of its nested objects; the returned clone keeps the previous ones.
                company = company.clone()
                contact = contact.clone()
                return clone
            }

            @Serializable
            data class Company(
                var name: String = "",
                var address: String = ""
            ) : Cloneable {
                /**
                 * No extra copying is needed here because every field is a String, and the shallow
                 * copy shares these immutable values.
                 */
                public override fun clone(): Company {
                    return super.clone() as Company
                }
            }

            @Serializable
            data class Contact(
                var email: String = "",
                var name: String = "",
                var phone: String = ""
            ) : Cloneable {
                public override fun clone(): Contact {
                    return super.clone() as Contact
                }
            }
        }
    }

	@Serializable
    data class InformationNotes(
        var observations: String = "",
        var execution: String = "",
        var preparations: String = "",
        var assignmentDescription: String = ""
    ) : Cloneable {
        /**
         * All fields are Strings, so the shallow copy from Object.clone is a full copy.
         */
        public override fun clone(): InformationNotes {
			return super.clone() as InformationNotes
		}
    }

    /**
     * locked defaults to whatever shared was given. ShareOptions(shared = true) therefore starts
     * locked, while ShareOptions() starts unlocked.
     */
    @Serializable
    data class ShareOptions(
        var teamId: String? = null,
        var shared: Boolean = false,
        var locked: Boolean = shared,
        var editPermissions: MutableList<String> = mutableListOf(),
    ): Cloneable {
        /**
         * The returned copy receives a fresh copy of the editPermissions list, and this instance
         * keeps its own.
         */
        public override fun clone(): ShareOptions {
            val clone = super.clone() as ShareOptions
            clone.editPermissions = editPermissions.toMutableList()
            return clone
        }

        fun isEqual(other: ShareOptions): Boolean {
            // locked is not part of this comparison. The permissions are sorted before comparing,
            // so order is ignored but duplicates still count: ["b","a"] equals ["a","b"], but
            // ["a","a"] does not equal ["a"].
            return teamId == other.teamId &&
                    shared == other.shared &&
                    editPermissions.sorted() == other.editPermissions.sorted()
        }
    }

}
