/*
 * Draws one row per string resource id, each a bullet glyph followed by clickable text. When a
 * link label is given, the row whose id equals the last list element also gets a space, an
 * underlined label in the brand colour and a period. That text is tagged with a fixed web address,
 * which a tap opens through the platform URI handler.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.Black
import com.soltador.bearingassist.ui.theme.SKFBlue

/**
 * listItems holds string resource ids; href, when set, is the resource id of the link label, not
 * the address.
 */
@Composable
fun BulletList(listItems: List<Int>, @StringRes href: Int? = null) {
    // An empty list draws nothing and never calls last().
    listItems.forEach { item ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "\u2022 \t\t",
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing_half_up)),
                color = Black,
                style = MaterialTheme.typography.headlineLarge.copy(
                    fontSize = dimensionResource(id = R.dimen.font_extra_large).value.sp
                )
            )

            // Build Annotated String for positioning url
            val annotatedString = buildAnnotatedString {
                append(stringResource(item))
                if (href != null) {
                    // The match is by id value, so an earlier duplicate of the last id would get
                    // the link too.
                    if (item == listItems.last()) {
                        append(" ")
                        // This annotation is never popped, so it runs to the end of the text and
                        // also covers the trailing period.
                        pushStringAnnotation(
                            tag = "URL",
                            annotation = "https://www.vendor.example/genuine"
                        )
                        withStyle(
                            SpanStyle(
                                color = SKFBlue,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(stringResource(id = href))
                        }
                        append(".")
                    }
                }
            }

            // This is read during composition because the onClick lambda is not composable.
            val uriHandler = LocalUriHandler.current

            // The tap offset is a character index, and the zero-width range returns any URL
            // annotation covering it; taps on the plain item text find none.
            ClickableText(
                text = annotatedString,
                style = MaterialTheme.typography.bodyMedium,
                onClick = { offset ->
                    // We check if there is an *URL* annotation attached to the text
                    // at the clicked position
                    annotatedString.getStringAnnotations(
                        tag = "URL",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let { annotation ->
                        // If yes, we open its value
                        uriHandler.openUri(annotation.item)
                    }
                }
            )
            // This takes the leftover row width, keeping the text at the start.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
