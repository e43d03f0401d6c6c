package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.MountingInformation
import com.soltador.bearingassist.ui.shared.InputField

/**
 * Renders the editable "addressed to" block of the report header; isEditState switches all five
 * fields between editing and read-only together.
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

    // Company name and address live on addressedTo.company, while name, phone and email live on
    // addressedTo.contact, so each field writes back to its own sub-object.
    InputField(
        modifier = Modifier
            .testTag("if_contact_to_company")
            .semantics { contentDescription = "content_description_if_contact_to_company" },
        label = stringResource(R.string.register_company),
        input = reportHeader.addressedTo.company.name,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.company.name = it } }
    )

    // Each onValueChange mutates the shared data model through updateDataModel instead of local
    // state, so the shown text comes from reportHeader on the next recomposition.
    InputField(
        modifier = Modifier
            .testTag("if_to_address")
            .semantics { contentDescription = "content_description_if_to_address" },
        label = stringResource(R.string.address),
        input = reportHeader.addressedTo.company.address,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.company.address = it } }
    )

    // Test tags and content descriptions are fixed strings that UI tests look up, so renaming them
    // breaks those lookups.
    InputField(
        modifier = Modifier
            .testTag("if_to_phone")
            .semantics { contentDescription = "content_description_if_to_phone" },
        label = stringResource(R.string.phone),
        input = reportHeader.addressedTo.contact.phone,
        enabled = isEditState,
        onInputChange = { mountingComposition.updateDataModel { information.reportHeader.addressedTo.contact.phone = it } }
    )

    // Only the email field is forced to one line; the other fields keep InputField's own default.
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
