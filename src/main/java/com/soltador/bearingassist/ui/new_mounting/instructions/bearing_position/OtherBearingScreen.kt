/*
 * Connects an MVP presenter to Compose. An anonymous View implementation turns presenter callbacks
 * into local Compose state or navigation. Every user edit is both kept locally in saveable state
 * and forwarded to the presenter. When the effect starts, it attaches the view, starts the
 * presenter and replays the saved inputs, so the presenter sees the same input after recreation.
 * Results leave only through resultNavigator: returnWithProduct sends the trimmed fields, and
 * closeScene goes back without a result.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.OtherProductModel
import com.soltador.bearingassist.model.view.ProductModel
import com.soltador.bearingassist.model.view.ProductType
import com.soltador.bearingassist.scene.journal.product.OtherProductContract
import com.soltador.bearingassist.scene.journal.product.OtherProductPresenter
import com.soltador.bearingassist.ui.shared.AppBarType
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BARadioGroup
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.InputField

/**
 * The "other product" form of a bearing position (designation, manufacturer, product type). It
 * is the Compose view of the legacy other-product scene: OtherProductPresenter validates the input
 * and decides when the product is added or the form is closed, exactly as for
 * OtherProductFragment. The product goes back to the position as [OtherProductSelectionArgs] with
 * the index it replaces (null adds it).
 */
@Composable
fun OtherBearingScreen(
    productIndex: Int?,
    resultNavigator: ResultBackNavigator<OtherProductSelectionArgs>,
) {
    // viewModel() scopes the presenter to the nearest ViewModelStoreOwner, so it outlives
    // recomposition and configuration changes, while the View object below is rebuilt with the
    // composition.
    val presenter: OtherProductPresenter = viewModel()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The inputs use rememberSaveable so they survive recreation. That is what allows the replay
    // in the effect to re-send them to a fresh presenter.
    var designation by rememberSaveable { mutableStateOf("") }
    var manufacturer by rememberSaveable { mutableStateOf("") }
    var productType by rememberSaveable { mutableStateOf<ProductType?>(null) }
    // This is not saved, and only toggleAddButton sets it, so after recreation Add stays disabled
    // until the presenter calls back.
    var addEnabled by remember { mutableStateOf(false) }

    // One View object is kept per presenter instance. Its overrides write into the state holders
    // above and call resultNavigator.
    val view = remember(presenter) {
        object : OtherProductContract.View {
            override fun toggleAddButton(enabled: Boolean) {
                addEnabled = enabled
            }

            /**
             * The product argument is ignored; this only navigates back, with no result.
             */
            override fun closeScene(product: ProductModel?) {
                resultNavigator.navigateBack()
            }

            override fun returnWithProduct(product: ProductModel) {
                // Both text fields are trimmed before they are returned, so " 6205 " comes back as
                // "6205". productIndex is passed through unchanged.
                resultNavigator.navigateBack(
                    OtherProductSelectionArgs(
                        productIndex = productIndex,
                        product = OtherProductModel(
                            designation = product.designation.trim(),
                            manufacturer = product.manufacturer.trim(),
                            productType = product.productType,
                        )
                    )
                )
            }

            /**
             * This screen has no loading or vanilla state UI, so these calls do nothing.
             */
            override fun showLoadingState() {}
            override fun hideLoadingState() {}
            override fun showVanillaState() {}
        }
    }

    // Runs once per presenter and lifecycle pair. attachView comes before start and the replays,
    // so any view call the presenter makes during them has a target. onDispose does nothing, so
    // the view is not detached here.
    DisposableEffect(presenter, lifecycle) {
        presenter.attachView(view, lifecycle)
        presenter.start()
        // Values kept across recreation are handed to the presenter again.
        if (designation.isNotEmpty()) presenter.designationChanged(designation)
        if (manufacturer.isNotEmpty()) presenter.manufacturerChanged(manufacturer)
        productType?.let { presenter.productTypeSelected(it) }
        onDispose { }
    }

    // The radio group offers every product type except BEARING. Its indexes point into this
    // filtered list, not into ProductType.entries.
    val types = remember { ProductType.entries.filter { it != ProductType.BEARING } }
    Scaffold(
        topBar = {
            BAAppBar(
                type = AppBarType.DIALOG,
                title = stringResource(R.string.other_product_pagetitle),
                onBack = { presenter.closeClicked() },
                actionIcons = listOf<@Composable () -> Unit> {
                    // Only the presenter enables this button, through toggleAddButton. A click
                    // only asks the presenter, which answers through returnWithProduct.
                    TextButton(
                        modifier = Modifier.testTag("btn_add_other_product"),
                        enabled = addEnabled,
                        onClick = { presenter.addClicked() },
                    ) {
                        Text(text = stringResource(R.string.other_product_button_add))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.spacing_normal)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_normal)),
        ) {
            CardLayout {
                // Each change updates the local saved value, which is shown and restored, and
                // notifies the presenter, which validates it. Both are needed.
                InputField(
                    textFieldModifier = Modifier.testTag("if_other_product_designation"),
                    label = stringResource(R.string.other_product_designation_hint),
                    input = designation,
                    onInputChange = {
                        designation = it
                        presenter.designationChanged(it)
                    },
                )
                InputField(
                    textFieldModifier = Modifier.testTag("if_other_product_manufacturer"),
                    label = stringResource(R.string.other_product_manufacturer_hint),
                    input = manufacturer,
                    lastElement = true,
                    onInputChange = {
                        manufacturer = it
                        presenter.manufacturerChanged(it)
                    },
                )
            }
            CardLayout(label = stringResource(R.string.other_product_product_type_section_title)) {
                // With productType null, indexOf returns -1 and takeIf turns it into null, meaning
                // no option is selected. A tapped index is mapped back through the same filtered
                // list.
                BARadioGroup(
                    radioOptions = types.map { stringResource(it.stringResId) },
                    selectedOption = types.indexOf(productType).takeIf { it >= 0 },
                    onOptionSelected = { index ->
                        productType = types[index]
                        presenter.productTypeSelected(types[index])
                    },
                )
            }
        }
    }
}
