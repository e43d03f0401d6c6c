package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soltador.bearingassist.ui.main.MainActivity
import dagger.hilt.android.EntryPointAccessors

@Composable
fun disMountingViewModel(
    language: String,
    disMountingType: DisMountingType
): DisMountingViewModel {
    // The context must be an Activity hosting MainActivity's entry point; the cast throws
    // otherwise.
    val context = LocalContext.current
    val viewModelFactoryProvider = EntryPointAccessors.fromActivity(
        context as Activity,
        MainActivity.ViewModelFactoryProvider::class.java,
    )
    // The factory carries language and type into the view model; one already in the store is
    // returned as is.
    return viewModel(
        factory = DisMountingViewModel.provideFactory(
            viewModelFactoryProvider.disMountingViewFactory(),
            language,
            disMountingType,
        ),
    )
}
