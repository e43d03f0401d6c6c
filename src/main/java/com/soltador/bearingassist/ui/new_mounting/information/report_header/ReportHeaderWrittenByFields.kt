package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.MountingInformation
import com.soltador.bearingassist.ui.shared.InputField

/**
 * Input fields for the report author's name, company, address, phone and e-mail.
 */
internal class ReportHeaderWrittenByFields(
    private val reportHeader: MountingInformation.ReportHeader,
    private val isEditState: Boolean,
    private val mountingComposition: MountingCompositionLocal,
) {

    /**
     * Field order here is the on-screen order; every field is disabled unless isEditState is true.
     */
    @Composable
    fun invoke() {
        // Each field pairs a stable test tag with a semantics description, so renaming either
        // breaks UI tests that look it up.
        InputField(
            modifier = Modifier
                .testTag("if_register_by_name")
                .semantics(false, NameContentDescription),
            title = stringResource(R.string.reports_create_author),
            value = reportHeader.writtenBy.contact.name,
            enabled = isEditState,
            onChange = NameChangeHandler(mountingComposition)
        )
        InputField(
            modifier = Modifier
                .testTag("if_register_by_company")
                .semantics(false, CompanyContentDescription),
            title = stringResource(R.string.register_company),
            value = reportHeader.writtenBy.company.name,
            enabled = isEditState,
            onChange = CompanyChangeHandler(mountingComposition)
        )
        InputField(
            modifier = Modifier
                .testTag("if_by_address")
                .semantics(false, AddressContentDescription),
            title = stringResource(R.string.address),
            value = reportHeader.writtenBy.company.address,
            enabled = isEditState,
            onChange = AddressChangeHandler(mountingComposition)
        )
        InputField(
            modifier = Modifier
                .testTag("if_by_phone")
                .semantics(false, PhoneContentDescription),
            title = stringResource(R.string.phone),
            value = reportHeader.writtenBy.contact.phone,
            enabled = isEditState,
            onChange = PhoneChangeHandler(mountingComposition)
        )
        // The e-mail field is readonly even in edit state, so the user cannot type into it;
        // EmailChangeHandler still receives any change the field reports.
        InputField(
            modifier = Modifier
                .testTag("if_by_email")
                .semantics(false, EmailContentDescription),
            title = stringResource(R.string.email),
            value = reportHeader.writtenBy.contact.email,
            readonly = true,
            enabled = isEditState,
            onChange = EmailChangeHandler(mountingComposition)
        )
    }

}
