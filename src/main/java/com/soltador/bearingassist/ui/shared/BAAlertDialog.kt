package com.soltador.bearingassist.ui.shared

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.error
import com.soltador.bearingassist.ui.theme.grayLight
import com.soltador.bearingassist.ui.theme.white

/**
 * The app's alert dialog. It is shown while it is composed and closes itself by setting
 * [showDialog] to false, after either button or a dismiss request.
 *
 * @param positiveButtonText Text of the confirming button; no button when null.
 * @param negativeButtonText Text of the dismissing button; no button when null.
 * @param isDestructive The positive button is drawn in the error colour.
 * @param closeOnDismissRequest Whether a tap outside or back closes the dialog; when false only
 * the buttons close it, and [onDismissRequest] is still called.
 */
@Composable
fun BAAlertDialog(
    title: String,
    content: @Composable () -> Unit,
    showDialog: MutableState<Boolean>,
    isDestructive: Boolean = false,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    isPositiveButtonHighEmphasis: Boolean = false,
    isNegativeButtonHighEmphasis: Boolean = false,
    isPositiveButtonEnabled: Boolean = true,
    closeOnDismissRequest: Boolean = true,
    onPositiveAction: () -> Unit = {},
    onNegativeAction: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // The properties below always let back and outside taps reach this callback.
    // closeOnDismissRequest only decides whether showDialog is cleared.
    AlertDialog(
        onDismissRequest = {
            if (closeOnDismissRequest) showDialog.value = false
            onDismissRequest()
        },
        title = {
            Text(
                text = title,
                color = SKFBlack,
                fontSize = fontDimensionResource(R.dimen.font_alert_title),
                fontWeight = FontWeight.SemiBold,
            )
        },
        text = content,
        confirmButton = {
            positiveButtonText?.let {
                // The confirmButton slot is always present, and it stays empty when
                // positiveButtonText is null.
                AlertDialogButton(
                    text = it,
                    fontSize = R.dimen.font_alert_button_positive,
                    isHighEmphasis = isPositiveButtonHighEmphasis,
                    isDestructive = isDestructive,
                    enabled = isPositiveButtonEnabled,
                ) {
                    // showDialog is cleared before the action runs, so an action that sets it true
                    // again keeps the dialog open.
                    showDialog.value = false
                    onPositiveAction()
                }
            }
        },
        dismissButton = negativeButtonText?.let {
            {
                // With no negative text, dismissButton is null rather than an empty slot. The
                // negative button is never destructive and is always enabled.
                AlertDialogButton(
                    text = it,
                    fontSize = R.dimen.font_alert_button_negative,
                    isHighEmphasis = isNegativeButtonHighEmphasis,
                    isDestructive = false,
                    enabled = true,
                ) {
                    // Cleared before the action, as for the positive button.
                    showDialog.value = false
                    onNegativeAction()
                }
            }
        },
        containerColor = white,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    )
}

/**
 * A high-emphasis button is filled, a low-emphasis one is text only; destructive ones use the
 * error colour.
 */
@Composable
private fun AlertDialogButton(
    text: String,
    fontSize: Int,
    isHighEmphasis: Boolean,
    isDestructive: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Destructive replaces the brand colour for both the filled and the text style.
    val color = if (isDestructive) error else SKFBlue
    val label: @Composable () -> Unit = {
        Text(
            text = text,
            fontSize = fontDimensionResource(fontSize),
            style = MaterialTheme.typography.labelLarge,
        )
    }
    // A disabled button turns grayLight in either style.
    if (isHighEmphasis) {
        Button(
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = color,
                contentColor = white,
                disabledContainerColor = grayLight,
            ),
        ) { label() }
    } else {
        TextButton(
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.textButtonColors(
                contentColor = color,
                disabledContentColor = grayLight,
            ),
        ) { label() }
    }
}

// The screens call the dialog in several forms; each form below is one of them, put in the terms
// of the dialog above.

/**
 * A confirming button running [onConfirm] and a dismissing one that only closes.
 */
@Composable
fun BAAlertDialog(
    title: String,
    content: @Composable () -> Unit,
    showDialog: MutableState<Boolean>,
    isDestructive: Boolean,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: () -> Unit,
) = BAAlertDialog(
    title = title,
    content = content,
    showDialog = showDialog,
    isDestructive = isDestructive,
    positiveButtonText = confirmButtonText,
    negativeButtonText = dismissButtonText,
    onPositiveAction = onConfirm,
)

/**
 * An error alert: [onDismiss] puts the alert away and carries on, behind the confirming button
 * and a dismiss request; [onConfirm] accepts the alternative, behind the dismissing button.
 */
@Composable
fun BAAlertDialog(
    title: String,
    contentText: @Composable () -> Unit,
    showErrorMessage: MutableState<Boolean>,
    confirmButtonText: String,
    dismissButtonText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = BAAlertDialog(
    title = title,
    content = contentText,
    showDialog = showErrorMessage,
    positiveButtonText = confirmButtonText,
    negativeButtonText = dismissButtonText,
    onPositiveAction = onDismiss,
    onNegativeAction = onConfirm,
    onDismissRequest = onDismiss,
)

/**
 * A discard prompt: the button named [negativeButtonText] runs [callback] and is the destructive
 * one; the one named [positiveButtonText] keeps the user where they are.
 */
@Composable
fun BAAlertDialog(
    title: String,
    bodyText: String,
    shouldDisplayAlert: MutableState<Boolean>,
    isDestructive: Boolean,
    negativeButtonText: String,
    positiveButtonText: String,
    callback: () -> Unit,
) = BAAlertDialog(
    title = title,
    content = { Text(text = bodyText, fontSize = fontDimensionResource(R.dimen.font_alert_body)) },
    showDialog = shouldDisplayAlert,
    isDestructive = isDestructive,
    positiveButtonText = negativeButtonText,
    negativeButtonText = positiveButtonText,
    onPositiveAction = callback,
)

/**
 * A confirmation without body. With [overrideDismissButton] only the buttons close it: a
 * dismiss request calls [onDismiss] and leaves it open.
 */
@Composable
fun BAAlertDialog(
    title: String,
    onDismiss: () -> Unit,
    show: MutableState<Boolean>,
    overrideDismissButton: Boolean,
    dismissButtonText: String,
    confirmButtonText: String,
    onDismissAction: () -> Unit,
    onConfirmAction: () -> Unit,
) = BAAlertDialog(
    title = title,
    content = {},
    showDialog = show,
    positiveButtonText = confirmButtonText,
    negativeButtonText = dismissButtonText,
    closeOnDismissRequest = !overrideDismissButton,
    onPositiveAction = onConfirmAction,
    onNegativeAction = onDismissAction,
    onDismissRequest = onDismiss,
)

/**
 * A form dialog whose confirming button is enabled by [dialogConfirm]; cancelling and a dismiss
 * request both run [dismissAction].
 */
@Composable
fun BAAlertDialog(
    dialogTitle: String,
    dialogContent: @Composable () -> Unit,
    dialogConfirm: Boolean,
    dialogConfirmText: String,
    dialogDismissText: String,
    isOpenDialog: MutableState<Boolean>,
    confirmAction: () -> Unit,
    dismissAction: () -> Unit,
) = BAAlertDialog(
    title = dialogTitle,
    content = dialogContent,
    showDialog = isOpenDialog,
    positiveButtonText = dialogConfirmText,
    negativeButtonText = dialogDismissText,
    isPositiveButtonEnabled = dialogConfirm,
    onPositiveAction = confirmAction,
    onNegativeAction = dismissAction,
    onDismissRequest = dismissAction,
)

/**
 * A choice dialog with OK, enabled by [onClickEnabled] and running [onClickHandler], and Cancel.
 */
@Composable
fun BAAlertDialog(
    title: String,
    dismissHandler: MutableState<Boolean>,
    onClickHandler: () -> Unit,
    content: @Composable () -> Unit,
    onClickEnabled: Boolean = true,
) = BAAlertDialog(
    title = title,
    content = content,
    showDialog = dismissHandler,
    positiveButtonText = stringResource(R.string.ok),
    negativeButtonText = stringResource(R.string.cancel),
    isPositiveButtonEnabled = onClickEnabled,
    onPositiveAction = onClickHandler,
)
