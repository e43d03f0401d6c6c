package com.soltador.bearingassist.util

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Reads the EAN barcodes in each camera frame with ML Kit and hands the ones it finds on. A frame
 * without barcodes hands nothing on. Every frame is closed once ML Kit is done with it, so the
 * camera can deliver the next one.
 */
class BarcodeAnalyzer(private val onBarcodesFound: (List<Barcode>) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Only EAN-13 and EAN-8 are asked for, so other symbols in view are never reported.
     */
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8)
            .build()
    )

    override fun analyze(image: ImageProxy) {
        // A frame that cannot be converted is closed here before the rethrow, since no listener
        // exists yet to close it and the camera would wait on it.
        val inputImage = try {
            InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
        } catch (t: Throwable) {
            image.close()
            throw t
        }
        // Closing on completion rather than success releases the frame after a failed scan as
        // well.
        scanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                if (barcodes.isNotEmpty()) {
                    onBarcodesFound(barcodes)
                }
            }
            .addOnCompleteListener { image.close() }
    }
}

/**
 * An analyzer that hands on the raw value of each barcode it reads, one code at a time.
 */
fun BarcodeAnalyzer(onCodeFound: (String) -> Unit): BarcodeAnalyzer =
    BarcodeAnalyzer { barcodes: List<Barcode> ->
        barcodes.forEach { barcode -> barcode.rawValue?.let(onCodeFound) }
    }
