/*
 * Three outcomes the other-product screen can report: whether the entered product passed
 * validation, the product about to be added, and the screen closing.
 */
package com.soltador.bearingassist.scene.journal.product

import com.soltador.bearingassist.model.view.ProductModel
import com.soltador.bearingassist.scene.BaseViewState

/**
 * States specific to the other-product screen, handled in OtherProductPresenter.viewState.
 */
sealed class OtherProductViewState : BaseViewState {
    data class ProductValidated(val valid: Boolean) : OtherProductViewState()
    data class AddingProduct(val product: ProductModel) : OtherProductViewState()
    object SceneClosed : OtherProductViewState()
}
