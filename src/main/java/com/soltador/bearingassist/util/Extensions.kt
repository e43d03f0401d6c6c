/*
 * Provides extension helpers for formatting and parsing numbers, converting between millimetres
 * and inches, building styled text, Base64 and bitmap handling, file and URI lookup, Compose
 * modifiers, intents, enum serial names and date-time conversion. Number text flows from user
 * input through convertToDouble or convert, then back out through formatDouble or toDecimalString,
 * with UnitStorage supplying the unit type and digit limits. The functions hold no shared mutable
 * state. Display metrics come from the system resources, so the pixel helpers ignore per-context
 * configuration.
 */
package com.soltador.bearingassist.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.util.Base64
import android.util.Log
import android.widget.TextView

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.backend.unit.convertToMetric

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.serialization.SerialName

/**
 * Anonymous classes have no simple name, so their full binary class name is used instead to keep
 * log tags non-empty.
 */
val Any.TAG: String
    get() {
        return if (!this.javaClass.isAnonymousClass) {
            this.javaClass.simpleName
        } else {
            this.javaClass.name
        }
    }

/**
 * Metric text swaps every dot for a comma, so "12.5" becomes "12,5". Imperial text is returned
 * unchanged.
 */
fun String.toUnitConvention(unitStorage: UnitStorage) : String =
    when(unitStorage.unitType) {
        UnitType.METRIC -> {
            if (this.contains('.')) this.replace('.', ',') else this
        }
        UnitType.IMPERIAL -> this
    }

/**
 * Formats a double for display, dropping fraction digits when the value is whole;
 * maxDigitsAfterDecimal from unitStorage caps fraction digits unless jointDecimals overrides it.
 */
fun Double.toDecimalString(unitStorage: UnitStorage, showDecimals: Boolean = false, jointDecimals: Int? = null, groupingUsed: Boolean = true, stripTrailingZeros: Boolean = true) : String =
    // eliminate decimals if value is integer i.e. does not have decimals
    if (this % 1.0 == 0.0) {
        String.format("", this.toInt())
    } else {
        if (showDecimals) {
            val decimalFormat = DecimalFormat()
            decimalFormat.isGroupingUsed = groupingUsed
            decimalFormat.maximumFractionDigits = jointDecimals ?: unitStorage.maxDigitsAfterDecimal
            decimalFormat.minimumFractionDigits = 2
            decimalFormat.decimalFormatSymbols = Constants.DEFAULT_DECIMAL_FORMAT_SYMBOLS
            // BigDecimal(this) takes the exact binary value, which DecimalFormat then rounds to
            // the maximum fraction digits.
            decimalFormat.format(BigDecimal(this).stripTrailingZeros())
                // case when the number is so small so it becomes zero
                .let {
                    if (Pattern.matches("", it)) {
                        "0"
                    } else if (stripTrailingZeros) {
                         // remove decimals with only zeros
                        it.replace("." + "0".repeat(unitStorage.maxDigitsAfterDecimal), "")
                    } else it
                }
        } else { // keep decimals
            if (stripTrailingZeros)
                // Building the BigDecimal from toString() keeps the short decimal form (2.5 stays
                // "2.5" rather than its binary expansion), and toPlainString avoids scientific
                // notation for very small or large values.
                BigDecimal(this.toString()).stripTrailingZeros().toPlainString()
                    .replace("." + "0".repeat(unitStorage.maxDigitsAfterDecimal), "")
            else BigDecimal(this.toString()).stripTrailingZeros().toPlainString()
        }
    }

/**
 * Null stays null and text without a dot is returned as is. Text with a dot must parse as a
 * BigDecimal and is rounded to at most the given fraction digits, so "1.23456" with 2 gives 1.23.
 */
fun String?.formatDecimalPoints(decimals: Int): String? = this?.let {
    if (it.isNotEmpty() && it.contains('.', true)) {
        val decimalFormat = DecimalFormat()
        decimalFormat.maximumFractionDigits = decimals
        decimalFormat.minimumFractionDigits = 0
        decimalFormat.decimalFormatSymbols = Constants.DEFAULT_DECIMAL_FORMAT_SYMBOLS
        decimalFormat.format(BigDecimal(it).stripTrailingZeros())
    } else it
}

/**
 * Accepts a comma as decimal separator by replacing every comma, so "3,5" gives 3.5 but "1,234,5"
 * fails to parse and yields null after logging.
 */
fun String.convertToDouble() : Double? =
    try {
        if (this.contains(",")) {
            this.replace(',', '.')
                .toDouble()
        } else {
            this.toDouble()
        }
    } catch (e: NumberFormatException) {
        Log.e(this.TAG, "$this does not have the appropriate format to be converted to a Double")
        null
    }

/**
 * Null or empty input gives an empty string. Only the first "http" is upgraded, and text already
 * starting with "https" is left alone.
 */
fun String?.toHttps() = this?.let {
    if (it.isNotEmpty()) {
        if (!it.startsWith("https")) it.replaceFirst("http", "https") else it
    } else ""
} ?: ""

/**
 * Multiplies by the system density and truncates, so 10 at density 2.625 gives 26.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Builds a new SimpleDateFormat on each call, since that class keeps mutable parse state.
 */
fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(format, locale).format(this)

val currentDateTime: Date
    get() = Calendar.getInstance().time

/**
 * start and end cover only subscriptString, so the optional " (unit)" suffix keeps normal size.
 * For "D" and "1" the span runs from 1 to 2.
 */
fun subscript(unitStorage: UnitStorage, firstString: String, subscriptString: String, showUnit: Boolean): SpannableStringBuilder {
    val start = firstString.length
    val end = start + subscriptString.length

    val spannable = if (showUnit) {
        SpannableStringBuilder(firstString + subscriptString + " (${unitStorage.lengthAbbreviation})")
    } else SpannableStringBuilder(firstString + subscriptString)
    // The subscript span lowers the text, and the relative size span shrinks it to three quarters.
    spannable.setSpan(SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(RelativeSizeSpan(0.75f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * The reified anonymous TypeToken keeps the full generic type, so lists and maps of T deserialize
 * with their element types. Only malformed JSON is turned into null; other exceptions propagate.
 */
inline fun <reified T> Gson.fromJson(json: String): T? =
    try {
        this.fromJson<T>(json, object: TypeToken<T>() {}.type)
    } catch (error: JsonSyntaxException) {
        Log.e(this.TAG, "Could not parse string into json: ${error.message}")
        null
    }

/**
 * Invalid Base64 input yields null instead of throwing.
 */
fun String.decodeBase64(): ByteArray? =
    try {
        Base64.decode(this, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }

// convert the image path to an array of bytes of an image from Url
fun String.getUrlBytes(): ByteArray? {
    // The connection is opened before the try block, so a malformed URL or failure to open
    // propagates to the caller. Reading blocks the calling thread until the whole body arrives.
    val connection = URL(this).openConnection() as HttpURLConnection
    return try {
        connection.inputStream.readBytes()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        // Disconnecting in finally releases the connection whether the read succeeded or failed.
        connection.disconnect()
    }
}

/**
 * Colors from startIndex to the end of the current text. With empty text or a startIndex of zero
 * or less, the view is left unchanged.
 */
fun TextView.colorize(startIndex: Int, colorId: Int) {
    val spannable = SpannableString(this.text)
    val color = ContextCompat.getColor(this.context, colorId)
    if (text.isNotEmpty() && startIndex > 0) {
        spannable.setSpan(ForegroundColorSpan(color), startIndex, this.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}

fun String?.isNumeric(): Boolean {
    return if (this?.isNotEmpty() == true && !this.startsWith('.') && !this.startsWith(',')) {
        try {
            this.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    } else false
}

// generic function for opening a link
fun Fragment.openLink(uri: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // When no activity can handle the URI, nothing happens and no error is shown.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e(this.TAG, "Could not find activity when trying to open url")
    }
}

/**
 * Content URIs are resolved through the content resolver's display name. Any other URI uses the
 * last segment of its path, and a null URI yields null.
 */
fun Context.getFileName(uri: Uri?): String? =
    if (uri?.scheme != null && uri.scheme == "content")
        getContentFileName(uri)
    else uri?.path?.let {
        File(it).name
    }

/**
 * runCatching turns any query failure, an empty cursor or a missing display-name column into null.
 */
private fun Context.getContentFileName(uri: Uri): String? = runCatching {
    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        cursor.moveToFirst()
        return@use cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
    }
}.getOrNull()

/**
 * Converts bytes to decimal megabytes and rounds up to one decimal place, so 1,234,567 bytes gives
 * 1.3. A null descriptor gives 0.0.
 */
fun Context.getFileSizeInMb(uri: Uri): BigDecimal {
    val descriptor = contentResolver.openAssetFileDescriptor(uri, "")
    val fileLength = descriptor?.length
    return BigDecimal(((fileLength?.times(0.000001)) ?: 0.0)).setScale(1, RoundingMode.CEILING)
        .also {
            // The descriptor is closed only after its length has been read.
            descriptor?.close()
        }
}

val Context.screenWidth: Int
    get() = this.resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = this.resources.displayMetrics.heightPixels

val Float.toPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Float.toDp: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Divides by the system density and truncates, so 100 at density 2.625 gives 38.
 */
val Int.toDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Only counts above one use the plural string, so 0 and negative counts read as singular.
 */
fun Int.getMembersText(context: Context) = "$this " + if (this > 1) context.getString(R.string.members) else context.getString(R.string.member)

/**
 * Uppercases the first character of each space-separated word and leaves the rest untouched, so
 * "open file" becomes "Open File".
 */
val String.buttonFormat: String
    get() = this.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

fun Bitmap.toBase64(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, Constants.BITMAP_COMPRESS_QUALITY, byteArrayOutputStream)
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
}

fun String.toBitmap(): Bitmap {
    val imageBytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0 , imageBytes.size)
}

/**
 * composed is needed because dimensionResource and MaterialTheme are read inside composition. An
 * unselected item gets zero elevation, and the color falls back to the theme primary.
 */
fun Modifier.defaultShadow(selected: Boolean = true, color: Color? = null) = composed {
    Modifier.shadow(
        elevation = if (selected) dimensionResource(id = R.dimen.elevation_size_large) else 0.dp,
        shape = MaterialTheme.shapes.large,
        ambientColor = color ?: MaterialTheme.colorScheme.primary,
        spotColor = color ?: MaterialTheme.colorScheme.primary,
    )
}

/**
 * Lowercases everything, then capitalizes each word, so "HELLO world" becomes "Hello World".
 */
fun String.textCapSentences() = this.lowercase().split(" ").joinToString(" ") { word ->
    word.replaceFirstChar { it.uppercaseChar() }
}

/**
 * Only the first character of the whole string is capitalized, so "HELLO world" becomes "Hello
 * world".
 */
fun String.capitalizeFirstWord() = this.lowercase().replaceFirstChar { it.uppercaseChar() }

/**
 * The lambda runs on a fresh Modifier and is chained with then, so the existing chain is kept
 * either way.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier) =
    if (condition) this.then(Modifier.modifier()) else this

/**
 * Always returns the receiver, whether or not block ran.
 */
fun <T> T.applyIf(predicate: T.() -> Boolean, block: T.() -> Unit) = also { if (predicate()) block() }

fun Double.formatDouble(maxDigitsAfterDecimal: Int, measurementType: String? = null, addBrackets: Boolean = false) : String {
    // The pattern holds exactly maxDigitsAfterDecimal fraction digits, for example "0.00" for 2.
    val numberFormat = Constants.DEFAULT_FORMATTED_DECIMAL_FORMAT("0.${"0".repeat(maxDigitsAfterDecimal)}")
    // Only a fraction made entirely of zeros is stripped, so 2.0 gives "2" while 2.5 stays "2.50".
    // With "mm" and addBrackets the result is "2 [mm]".
    return if (measurementType == null) numberFormat.format(this).replace(".${"0".repeat(maxDigitsAfterDecimal)}", "") else {
        val formattedValue = numberFormat.format(this).replace(".${"0".repeat(maxDigitsAfterDecimal)}", "")
        if (addBrackets) "$formattedValue [$measurementType]"
        else "$formattedValue $measurementType"
    }
}

/**
 * Doubles are formatted and strings are parsed first, with unparseable strings giving null. Any
 * other value, null included, is returned as is.
 */
fun Any?.formatDouble(maxDigitsAfterDecimal: Int) = when(this) {
    is Double -> this.formatDouble(maxDigitsAfterDecimal)
    is String -> this.toDoubleOrNull()?.formatDouble(maxDigitsAfterDecimal)
    else -> this
}

@Composable
fun String?.notAvailable() =  this ?: stringResource(id = R.string.not_available)

/**
 * Imperial input is parsed, commas allowed, and passed through convertToMetric. Metric input is
 * returned unchanged.
 */
fun String.formatMeasurement(unitStorage: UnitStorage) : String =
    if (unitStorage.unitType == UnitType.IMPERIAL) {
        this.convertToDouble()?.convertToMetric().toString()
    } else {
        this
    }

/**
 * "Width".bracketedSuffix("mm") gives "Width [mm]", or "Width[mm]" without the space.
 */
fun String.bracketedSuffix(suffix: String, addSpace: Boolean = true) =
    "$this${if (addSpace) " " else ""}[$suffix]"

val String.isPrefixedForUpload: Boolean
    get() = this.startsWith("TEMP_UPLOAD_")

val String.isPrefixedForRename: Boolean
    get() = this.startsWith("TEMP_RENAME_")

/**
 * True when either temporary prefix is present.
 */
val String.isIdPrefixed: Boolean
    get() = this.isPrefixedForRename || this.isPrefixedForUpload

/**
 * Scales the longer side down to MAX_IMAGE_DIMENSION, keeping the aspect ratio and truncating the
 * shorter side. With a limit of 1000, a 4000×3000 bitmap gives a ratio of 1.333 and becomes
 * 1000×750.
 */
val Bitmap.resized: Bitmap
    get() {
        val minSize = minOf(this.width, this.height)
        val maxSize = maxOf(this.width, this.height)

        val defaultSize = Constants.MAX_IMAGE_DIMENSION

        fun isSizeLargerThanDefaultSize(): Boolean = maxSize >= defaultSize

        // Bitmaps whose longer side is under the limit are returned as the same instance. One
        // exactly at the limit is still rescaled.
        if (!isSizeLargerThanDefaultSize()) {
            return this
        }

        val ratio = maxSize.toDouble() / minSize

        val maxPossibleValue = (defaultSize / ratio).toInt()

        return if (this.width > this.height) {
            Bitmap.createScaledBitmap(this, defaultSize, maxPossibleValue, false)
        } else {
            Bitmap.createScaledBitmap(this, maxPossibleValue, defaultSize, false)
        }
    }

/**
 * API 33 and above use the typed overload. Older versions cast the untyped result, so an extra of
 * the wrong type yields null.
 */
inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

fun <T> Context.openActivity(
    it: Class<T>,
    extras: Bundle.() -> Unit = {}
) {
    val intent = Intent(this, it)
    val bundle = Bundle()
    // The extras lambda fills a fresh Bundle, which is attached to the intent before launching.
    extras(bundle)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun <T : Enum<*>> T.getSerialName(): String =
    try {
        // Reads the SerialName annotation from the enum constant's field and falls back to the
        // constant name when it is absent.
        javaClass.getField(name).getAnnotation(SerialName::class.java)?.value ?: name
    } catch (e: NoSuchFieldException) {
        name
    }

/**
 * Returns the first constant whose SerialName equals the argument. Constants without the
 * annotation never match, even when their name equals serialName.
 */
fun <T : Enum<*>> Array<T>.findEnumBySerialName(serialName: String): T? {
    return this.find { enumValue ->
        try {
            enumValue.javaClass.getField(enumValue.name)
                .getAnnotation(SerialName::class.java)?.value == serialName
        } catch (e: NoSuchFieldException) {
            false
        }
    }
}

fun InputStream.toByteArray(): ByteArray {
    // use closes the receiver stream once it has been fully copied.
    return this.use { input ->
        ByteArrayOutputStream().use { output ->
            input.copyTo(output)
            output.toByteArray()
        }
    }
}

/**
 * On API 33 and above the flags must be wrapped in ResolveInfoFlags. Both branches keep only
 * activities that accept the default category.
 */
fun Context.queryIntentActivities(intent: Intent): List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    packageManager.queryIntentActivities(
        intent,
        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
    )
} else {
    @Suppress("DEPRECATION")
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
}

/**
 * Converts to the same instant in the device zone and then drops the zone.
 */
val ZonedDateTime.local: LocalDateTime
    get() = withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

/**
 * Takes midnight UTC, not local midnight, so the result is the epoch day times 86,400,000.
 */
fun LocalDate.toMillis(): Long =
    atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * Uses the first locale of the context configuration in the medium localized style.
 */
fun LocalDate.localized(context: Context): String {
    val locale = context.resources.configuration.locales[0]
    return format(
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
    )
}

/**
 * Shows device-local time on a 24-hour clock.
 */
val ZonedDateTime.detailed: String
    get() = local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd, HH:mm:ss"))

/**
 * Reads the instant in the device zone, unlike toMillis, which uses UTC.
 */
fun Long.toLocalDate(): LocalDate =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Matches "400" anywhere in the message. A null message gives false.
 */
val Throwable.is400: Boolean
    get() = this.message?.contains("400") ?: false

/**
 * Only text containing a dot is checked, so "12345.6" with a limit of 4 is true, while "12345" is
 * always false.
 */
fun String.checkDigitsLength(maxDigitsBeforeDecimal: Int) =
    this.contains('.') && this.split('.')[0].length > maxDigitsBeforeDecimal

fun String.convert(type: UnitType): Double? {
    return when(type) {
        UnitType.METRIC -> this.toDoubleOrNull()?.times(Constants.MM_INCH_FACTOR)
        UnitType.IMPERIAL -> this.toDoubleOrNull()?.div(Constants.MM_INCH_FACTOR)
    }
}

/**
 * Each dash-separated part of a range is converted on its own and the dashes are kept. A part that
 * fails to parse, or that has too many digits before the decimal point, becomes empty. A leading
 * dash yields an empty first part, so the sign survives only as text.
 */
fun String.convertUnits(type: UnitType, maxDigitsAfterDecimal: Int, maxDigitsBeforeDecimal: Int): String {
    return if (this.isNotEmpty()) {
        if (this.contains('-')) {
            this.split('-').joinToString("-") { value ->
                if (value.isEmpty()) "" else
                value.convert(type)?.formatDouble(maxDigitsAfterDecimal)
                    ?.let { if (it.checkDigitsLength(maxDigitsBeforeDecimal)) "" else it }
                    .orEmpty()
            }
        } else this.convert(type)?.formatDouble(maxDigitsAfterDecimal)
            ?.let { if (it.checkDigitsLength(maxDigitsBeforeDecimal)) "" else it }
            .orEmpty()
    } else ""
}

/**
 * Targets METRIC, multiplying inch text into millimetres.
 */
fun String.inchToMm(maxDigitsAfterDecimal: Int, maxDigitsBeforeDecimal: Int) =
    this.convertUnits(UnitType.METRIC, maxDigitsAfterDecimal, maxDigitsBeforeDecimal)

/**
 * Targets IMPERIAL, dividing millimetre text into inches.
 */
fun String.mmToInch(maxDigitsAfterDecimal: Int, maxDigitsBeforeDecimal: Int) =
    this.convertUnits(UnitType.IMPERIAL, maxDigitsAfterDecimal, maxDigitsBeforeDecimal)

val Boolean.asInt: Int
    get() = if (this) 1 else 0
