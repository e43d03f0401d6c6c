package com.soltador.bearingassist.ui.new_mounting.information.report_header

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.MountingInformation
import com.soltador.bearingassist.ui.shared.BADivider
import com.soltador.bearingassist.ui.shared.InputField
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType
import com.soltador.bearingassist.util.localized

/**
 * Renders the report title, mounting date, location and work order rows. All rows share
 * isEditState, so the whole header switches between read-only and editable together.
 */
internal class ReportHeaderFields(private val reportHeader: MountingInformation.ReportHeader,
                                  private val isEditState: Boolean,
                                  private val context: Context,
                                  private val shouldShowDatePicker: MutableState<Boolean>,
                                  private val mountingComposition: MountingCompositionLocal) {

    @Composable
    operator fun invoke() {
        // The test tag and the semantics content description both identify this field, one for
        // tests and one for accessibility lookups.
        InputField(
            modifier = Modifier
                .testTag("if_report_title")
                .semantics(properties = reportTitleSemantics),
            labelText = stringResource(id = R.string.report_title),
            inputText = reportHeader.reportTitle,
            isInEditMode = isEditState,
            onTextChanged = mountingComposition.reportTitleChangeHandler()
        )
        // The date is shown through localized(), so reportHeader.mountingDate is passed as a
        // string resource value and not as display text.
        BAPicker(
            pickerType = PickerType.UNDEFINED,
            labelText = stringResource(R.string.create_report_mounting_date_label),
            valueText = localized(stringResource = reportHeader.mountingDate, context = context),
            isInEditMode = isEditState,
            onPickerClick = remember(shouldShowDatePicker) { datePickerOpener(shouldShowDatePicker) },
        )

        // The divider separates the title and date rows from the location and work order rows.
        BADivider()

        InputField(
            modifier = Modifier
                .testTag("if_create_report_location_label")
                .semantics(properties = reportLocationSemantics),
            labelText = stringResource(id = R.string.create_report_location_label),
            inputText = reportHeader.location,
            isInEditMode = isEditState,
            onTextChanged = mountingComposition.reportLocationChangeHandler(),
        )

        // isNumeric is set only on the work order field; the title and location fields accept free
        // text.
        InputField(
            modifier = Modifier
                .testTag("if_create_report_work_order_hint")
                .semantics(properties = reportWorkOrderSemantics),
            labelText = stringResource(id = R.string.create_report_work_order_hint),
            inputText = reportHeader.workOrderId,
            isNumeric = true,
            isInEditMode = isEditState,
            onTextChanged = mountingComposition.reportWorkOrderChangeHandler(),
        )
    }

}
