/*
 * Creates files in the app cache and returns content URIs for them through this FileProvider,
 * whose sharable paths come from the xml resource passed to the constructor. getImageUri returns a
 * URI to a new empty .jpg, while getPdfUri first writes the given bytes into a new .pdf. Both URIs
 * use the authority built by getAuthority.
 */
package com.soltador.bearingassist.ui.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.soltador.bearingassist.R
import java.io.File
import java.io.FileOutputStream

class ComposeFileProvider : FileProvider(R.xml.file_paths) {
    companion object {
        fun getImageUri(
            context: Context,
        ): Uri {
            val directory = File(
                context.cacheDir,
                "images",
            )
            // The return value is ignored because mkdirs returns false when the folder already
            // exists, and createTempFile needs the folder in place.
            directory.mkdirs()
            // createTempFile adds a generated part between prefix and suffix, so each call creates
            // a distinct file rather than reusing one.
            val file = File.createTempFile(
                "selected_image_",
                ".jpg",
                directory,
            )
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // declared in the xml resource.
            return getUriForFile(
                context,
                getAuthority(context),
                file,
            )
        }


        fun getPdfUri(
            context: Context,
            pdfBytes: ByteArray,
        ): Uri {
            val directory = File(
                context.cacheDir,
                "pdf",
            )
            directory.mkdirs()
            val file = File.createTempFile(
                "exported_pdf_",
                ".pdf",
                directory,
            )
            val myOutWriter = FileOutputStream(
                file,
                false,
            ) // Set the second argument to false to overwrite the file if it exists
            myOutWriter.write(pdfBytes)
            myOutWriter.flush()
            myOutWriter.close()
            return getUriForFile(
                context,
                getAuthority(context),
                file,
            )
        }


        /**
         * Appends ".fileprovider" to the package name, so "com.example" gives
         * "com.example.fileprovider".
         */
        private fun getAuthority(
            context: Context,
        ): String {
            return "${context.packageName}.fileprovider"
        }
    }
}
