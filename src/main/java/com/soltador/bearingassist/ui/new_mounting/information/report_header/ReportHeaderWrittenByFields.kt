/*
 * Renders the report header's author block as five InputFields. Each field shows a value read from
 * reportHeader and sends edits to mountingComposition through its own change handler. The class
 * only stores its constructor arguments. ReportHeaderAuthor builds one and calls invoke at once,
 * so the class is used only from inside composition.
 */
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
     * The fields appear in a fixed order: name, company, address, phone, e-mail. Each gets a test
     * tag, so UI tests can find it, and a content description with mergeDescendants set to false.
     * isEditState enables or disables all five together.
     */
    @Composable
    fun invoke() {
        // Name and phone come from writtenBy.contact, company and address from writtenBy.company.
        // No text is kept here, so each field shows whatever reportHeader holds when this
        // composition runs.
        InputField(
            modifier = Modifier
                .testTag("if_register_by_name")
                .semantics(false, NameContentDescription),
            label = stringResource(R.string.reports_create_author),
            input = reportHeader.writtenBy.contact.name,
            enabled = isEditState,
            onInputChange = NameChangeHandler(mountingComposition)
        )
        InputField(
            modifier = Modifier
                .testTag("if_register_by_company")
                .semantics(false, CompanyContentDescription),
            label = stringResource(R.string.register_company),
            input = reportHeader.writtenBy.company.name,
            enabled = isEditState,
            onInputChange = CompanyChangeHandler(mountingComposition)
        )
        InputField(
            modifier = Modifier
                .testTag("if_by_address")
                .semantics(false, AddressContentDescription),
            label = stringResource(R.string.address),
            input = reportHeader.writtenBy.company.address,
            enabled = isEditState,
            onInputChange = AddressChangeHandler(mountingComposition)
        )
        // The handler turns each typed string into a PhoneUpdate and hands it to
        // mountingComposition. A new handler is built on each composition.
        InputField(
            modifier = Modifier
                .testTag("if_by_phone")
                .semantics(false, PhoneContentDescription),
            label = stringResource(R.string.phone),
            input = reportHeader.writtenBy.contact.phone,
            enabled = isEditState,
            onInputChange = PhoneChangeHandler(mountingComposition)
        )
        // The e-mail field is the only one marked readonly. It still takes enabled from
        // isEditState and gets an EmailChangeHandler.
        InputField(
            modifier = Modifier
                .testTag("if_by_email")
                .semantics(false, EmailContentDescription),
            label = stringResource(R.string.email),
            input = reportHeader.writtenBy.contact.email,
            readonly = true,
            enabled = isEditState,
            onInputChange = EmailChangeHandler(mountingComposition)
        )
    }

}

/** The "written by" block of the report header. */
@Composable
internal fun ReportHeaderAuthor(
    reportHeader: MountingInformation.ReportHeader,
    isEditState: Boolean,
    mountingComposition: MountingCompositionLocal
) = ReportHeaderWrittenByFields(reportHeader, isEditState, mountingComposition).invoke()
