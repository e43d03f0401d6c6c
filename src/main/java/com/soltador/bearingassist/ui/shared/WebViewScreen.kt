/*
 * Navigation destination that shows the page at a given URL in a full-size WebView, under an app
 * bar whose back action navigates up.
 */
package com.soltador.bearingassist.ui.shared

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.bearings.BearingsNavGraph

/**
 * Compose Destinations registers this screen in the Bearings nav graph, turns url into a
 * navigation argument and supplies the navigator.
 */
@Destination
@BearingsNavGraph
@Composable
fun WebViewScreen(
    url: String,
    destinationsNavigator: DestinationsNavigator
) {
    val context = LocalContext.current

    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(R.string.details_screen_calculation_title),
                onBack = {
                destinationsNavigator.navigateUp()
            })
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // factory runs only when the view is first created, and there is no update block,
                // so a different url passed on recomposition does not reload the page.
                AndroidView(
                    factory = {
                        WebView(context).apply {
                            // Allows the loaded page to run its scripts.
                            settings.javaScriptEnabled = true
                            loadUrl(url)
                            // A plain WebViewClient keeps link navigations inside this WebView
                            // instead of passing them to another app.
                            webViewClient = WebViewClient()
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    )
}
