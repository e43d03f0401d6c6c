/*
 * Turns the user's photo steps for one image type into UpdateImageModel calls on imageHandler: add
 * and replace, rename, retry and delete. A photo reaches onPhoto from either the gallery launcher
 * or the camera launcher. The camera path first passes the permission check and, after an earlier
 * refusal, the rationale dialog. replaced carries the photo being swapped from the replace action
 * through the sheet to the launcher callback. It is reset when the sheet, the rationale, the
 * permission request or a launcher ends without a photo. renamed, newTitle and showRename carry
 * the rename dialog's state the same way.
 */
package com.soltador.bearingassist.ui.shared.images_layout.factory

import android.Manifest
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.dto.UpdateImageModel
import com.soltador.bearingassist.model.tbd.ImageHandler
import com.soltador.bearingassist.ui.provider.ComposeFileProvider
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.ChoosePhotoBottomSheet
import com.soltador.bearingassist.ui.shared.InputField
import com.soltador.bearingassist.util.isPrefixedForRename
import com.soltador.bearingassist.util.prefixForUpload
import com.soltador.bearingassist.util.resized
import com.soltador.bearingassist.util.toBase64
import java.util.UUID

/**
 * Shows the photo source sheet while sheetVisibility is true, and the rename and camera rationale
 * dialogs; a photo taken or picked is handed to imageHandler as a new upload, or in place of the
 * photo being replaced. The returned actions act on selectedImages by position.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun rememberImagePickerState(
    selectedImages: List<ImageModel>,
    type: ImageType,
    sheetVisibility: MutableState<Boolean>,
    imageHandler: ImageHandler,
): ImagePickerState {
    // Supplies the content resolver and the file-provider URI; the callbacks below capture it.
    val context = LocalContext.current
    // The photo a replace was started for; null while adding a new one.
    val replaced = remember { mutableStateOf<ImageModel?>(null) }
    // The photo the rename dialog was opened for; Save reads it.
    val renamed = remember { mutableStateOf<ImageModel?>(null) }
    val showRename = remember { mutableStateOf(false) }
    // Text of the rename field, seeded with the photo's current title by rename.
    val newTitle = remember { mutableStateOf("") }
    val showRationale = remember { mutableStateOf(false) }
    // Saveable so the target URI survives the activity being recreated while the camera is in
    // front; TakePicture only reports success, not where the file went.
    val cameraUri = rememberSaveable { mutableStateOf<Uri?>(null) }

    // The launchers' callbacks outlive this composition; they look the photo up in the current list.
    val images = rememberUpdatedState(selectedImages)
    // List.indexOf matches by equals against the latest list; a photo no longer in it gives null
    // rather than -1, e.g. list [a, b] and photo c give null.
    fun indexOf(image: ImageModel) = images.value.indexOf(image).takeIf { it > -1 }

    // replaced is cleared before decoding, so a failed decode leaves no replace pending.
    fun onPhoto(uri: Uri) {
        val old = replaced.value
        replaced.value = null
        // Nothing is uploaded when the stream can't be opened, decoding fails or a step returns
        // null.
        val data = context.contentResolver.openInputStream(uri)
            ?.use { BitmapFactory.decodeStream(it) }?.resized?.toBase64() ?: return
        // A replacement keeps the old id and title so it takes the old photo's place; a new photo
        // gets a random UUID marked for upload and an empty title.
        val image = ImageModel(
            id = old?.id ?: UUID.randomUUID().toString().prefixForUpload,
            title = old?.title ?: "",
            data = data,
            localPath = uri.toString(),
            state = ImageState.UPLOADING
        )
        // The index is null for a new photo, and for a replaced photo that has since left the
        // list.
        imageHandler.uploadImage(UpdateImageModel(image, old?.let(::indexOf), type))
    }

    // A replace that ends without a photo leaves nothing pending for the next add.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        cameraUri.value?.takeIf { taken }?.let(::onPhoto) ?: run { replaced.value = null }
    }
    // GetContent returns null when the user backs out of the picker.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::onPhoto) ?: run { replaced.value = null }
    }
    // A fresh file URI is made for each shot and stored before launch, so the result callback can
    // read it.
    val takePhoto = {
        cameraUri.value = ComposeFileProvider.getImageUri(context)
        camera.launch(cameraUri.value!!)
    }
    // The camera opens once the permission is granted from the request started below.
    val permission = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        if (granted) takePhoto() else replaced.value = null
    }

    // The sheet is composed only while the flag is true; dismissing it also drops a pending
    // replace.
    if (sheetVisibility.value) {
        ModalBottomSheet(onDismissRequest = { sheetVisibility.value = false; replaced.value = null }) {
            ChoosePhotoBottomSheet(
                shouldSheetBeVisible = sheetVisibility,
                type = type,
                takePhoto = {
                    when {
                        // Camera permission already granted: the camera opens at once.
                        permission.status.isGranted -> takePhoto()
                        // After an earlier refusal the rationale is shown first, and its OK starts
                        // the request. Otherwise the system request starts right away, and the
                        // permission callback opens the camera when access is granted.
                        permission.status.shouldShowRationale -> showRationale.value = true
                        else -> permission.launchPermissionRequest()
                    }
                },
                pickFromGallery = { gallery.launch("image/*") }
            )
        }
    }
    // Cancelling or dismissing the rationale ends the flow, so a pending replace is dropped.
    if (showRationale.value) {
        BAAlertDialog(
            title = stringResource(R.string.camera_permissions_title),
            content = ComposableSingletonsImagePickerState.lambda1,
            showDialog = showRationale,
            positiveButtonText = stringResource(R.string.ok),
            negativeButtonText = stringResource(R.string.cancel),
            onPositiveAction = { permission.launchPermissionRequest() },
            onNegativeAction = { replaced.value = null },
            onDismissRequest = { replaced.value = null },
        )
    }

    // Save is enabled only for a non-blank title; the trimmed title is sent on the clone, marked
    // UPLOADING.
    if (showRename.value) {
        BAAlertDialog(
            title = stringResource(R.string.team_details_header_button_title),
            content = {
                InputField(input = newTitle.value, lastElement = true, onInputChange = { newTitle.value = it })
            },
            showDialog = showRename,
            positiveButtonText = stringResource(R.string.save),
            negativeButtonText = stringResource(R.string.cancel),
            isPositiveButtonEnabled = newTitle.value.isNotBlank(),
            onPositiveAction = {
                renamed.value?.let { image ->
                    val index = indexOf(image)
                    // The index may be null if the photo left the list while the dialog was open.
                    imageHandler.renameImage(
                        UpdateImageModel(
                            image.clone().apply { title = newTitle.value.trim(); state = ImageState.UPLOADING },
                            index,
                            type
                        )
                    )
                }
            }
        )
    }

    // retry resends by the route the photo first took: an id marked for rename goes to
    // renameImage, any other id to uploadImage. replace only records the photo and opens the
    // sheet; the new photo arrives later through onPhoto. delete sends the photo with its current
    // index.
    return ImagePickerState(
        retry = { image ->
            val update = UpdateImageModel(image.clone().apply { state = ImageState.UPLOADING }, indexOf(image), type)
            if (image.id.isPrefixedForRename) imageHandler.renameImage(update) else imageHandler.uploadImage(update)
        },
        rename = { image ->
            renamed.value = image
            newTitle.value = image.title
            showRename.value = true
        },
        replace = { image ->
            replaced.value = image
            sheetVisibility.value = true
        },
        delete = { image -> imageHandler.removeImage(UpdateImageModel(image, indexOf(image), type)) }
    )
}
