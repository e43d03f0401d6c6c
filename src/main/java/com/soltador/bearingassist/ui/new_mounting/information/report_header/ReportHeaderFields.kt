/*
 * Builds the editable rows of a mounting report header: title, mounting date, location and work
 * order, then the addressed-to contact and company fields. ReportHeaderDetails wraps the
 * ReportHeaderFields class, whose composable invoke emits the first group, and
 * ReportHeaderAddressee emits the second. Every field reads its text from the passed ReportHeader
 * and is enabled only while isEditState is true. Text edits go back through callbacks that reach
 * MountingCompositionLocal, while the date row only raises the shouldShowDatePicker flag.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.MountingInformation
import com.soltador.bearingassist.ui.shared.BADivider
import com.soltador.bearingassist.ui.shared.InputField
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType
import com.soltador.bearingassist.util.localized

/**
 * Holds everything the first group of rows needs, so the composable body can be called like a
 * function. Apart from these constructor values it keeps no state of its own.
 */
internal class ReportHeaderFields(private val reportHeader: MountingInformation.ReportHeader,
                                  private val isEditState: Boolean,
                                  private val context: Context,
                                  private val shouldShowDatePicker: MutableState<Boolean>,
                                  private val mountingComposition: MountingCompositionLocal) {

    /**
     * Emits the rows in the order title, date, divider, location, work order. No container is
     * created here, so the caller's layout places them.
     */
    @Composable
    operator fun invoke() {
        // Title edits go to the handler returned by reportTitleChangeHandler on the mounting
        // composition. The test tag and semantics let UI tests find the field.
        InputField(
            modifier = Modifier
                .testTag("if_report_title")
                .semantics(properties = reportTitleSemantics),
            label = stringResource(id = R.string.report_title),
            input = reportHeader.reportTitle,
            enabled = isEditState,
            onInputChange = mountingComposition.reportTitleChangeHandler()
        )
        // A picker whose toggle is overridden to open the date picker through the shared flag. Its
        // value is the mounting date formatted by localized with the given context. The remember
        // call is keyed on the MutableState, so one opener lasts across recompositions and a new
        // one is built only when a different flag object is passed.
        BAPicker(
            type = PickerType.UNDEFINED,
            label = stringResource(R.string.create_report_mounting_date_label),
            value = reportHeader.mountingDate.localized(context),
            enabled = isEditState,
            onToggleOverride = remember(shouldShowDatePicker) { datePickerOpener(shouldShowDatePicker) },
        )

        // Separates the title and date from the location and work order rows.
        BADivider()

        // Location edits go through reportLocationChangeHandler, the same pattern as the title
        // field.
        InputField(
            modifier = Modifier
                .testTag("if_create_report_location_label")
                .semantics(properties = reportLocationSemantics),
            label = stringResource(id = R.string.create_report_location_label),
            input = reportHeader.location,
            enabled = isEditState,
            onInputChange = mountingComposition.reportLocationChangeHandler(),
        )

        // Asks InputField for a numeric keyboard, and edits are forwarded through
        // reportWorkOrderChangeHandler like the other text rows.
        InputField(
            modifier = Modifier
                .testTag("if_create_report_work_order_hint")
                .semantics(properties = reportWorkOrderSemantics),
            label = stringResource(id = R.string.create_report_work_order_hint),
            input = reportHeader.workOrderId,
            keyboardType = KeyboardType.Number,
            enabled = isEditState,
            onInputChange = mountingComposition.reportWorkOrderChangeHandler(),
        )
    }

}

/** Title, mounting date, location and work order rows of the report header card. */
@Composable
internal fun ReportHeaderDetails(
    reportHeader: MountingInformation.ReportHeader,
    isEditState: Boolean,
    source: Context,
    shouldShowDatePicker: MutableState<Boolean>,
    mountingComposition: MountingCompositionLocal
) = ReportHeaderFields(reportHeader, isEditState, source, shouldShowDatePicker, mountingComposition)()

/**
 * Emits the five addressed-to fields: contact name, company name, company address, phone and
 * email. Each is bound to reportHeader.addressedTo and disabled outside edit mode. Each
 * onInputChange lambda makes the same assignment as the matching handler class in this package.
 * Each semantics block sets the same string as the matching semantics object, so a change to one
 * side should be mirrored in the other.
 */
@Composable
fun ReportHeaderAddressee(
    reportHeader: MountingInformation.ReportHeader,
    isEditState: Boolean,
    mountingComposition: MountingCompositionLocal
) {
    /*
     * Addressed To
     * */

    InputField(
        modifier = Modifier
            .testTag("if_contact_to_name")
            .semantics { contentDescription = "content_description_if_contact_to_name" },
        label = stringResource(R.string.contact_name),
        input = reportHeader.addressedTo.contact.name,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.contact.name = it } }
    )

    // Company name is read from and written to addressedTo.company, while the contact fields
    // around it use addressedTo.contact.
    InputField(
        modifier = Modifier
            .testTag("if_contact_to_company")
            .semantics { contentDescription = "content_description_if_contact_to_company" },
        label = stringResource(R.string.register_company),
        input = reportHeader.addressedTo.company.name,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.company.name = it } }
    )

    // The address also lives on the company, not the contact, and each change replaces the whole
    // string.
    InputField(
        modifier = Modifier
            .testTag("if_to_address")
            .semantics { contentDescription = "content_description_if_to_address" },
        label = stringResource(R.string.address),
        input = reportHeader.addressedTo.company.address,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.company.address = it } }
    )

    // Phone is stored on the contact. Unlike the work order field, it passes no keyboard type, so
    // InputField's default applies.
    InputField(
        modifier = Modifier
            .testTag("if_to_phone")
            .semantics { contentDescription = "content_description_if_to_phone" },
        label = stringResource(R.string.phone),
        input = reportHeader.addressedTo.contact.phone,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.contact.phone = it } }
    )

    // Email is the only addressee field set to singleLine, and the text is stored as typed with no
    // format check here.
    InputField(
        modifier = Modifier
            .testTag("if_to_email")
            .semantics { contentDescription = "content_description_if_to_email" },
        label = stringResource(R.string.email),
        input = reportHeader.addressedTo.contact.email,
        singleLine = true,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.contact.email = it } }
    )
}
