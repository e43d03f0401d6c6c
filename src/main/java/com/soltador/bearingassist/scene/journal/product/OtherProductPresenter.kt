/*
 * Holds the product being entered and turns every edit into a validation result. Each field
 * handler updates the product and then re-validates. Every outcome is published by assigning
 * viewState, whose setter forwards it to the view as an add-button toggle, a return with the
 * product, or a close.
 */
package com.soltador.bearingassist.scene.journal.product

import com.soltador.bearingassist.model.view.ProductModel
import com.soltador.bearingassist.model.view.ProductType
import com.soltador.bearingassist.scene.BaseViewState

/**
 * A presenter providing logic for adding or editing other product.
 */
class OtherProductPresenter: OtherProductContract.Presenter() {
    private var product = ProductModel()

    override var viewState: BaseViewState
        get() = super.viewState
        set(value) {
            // The state is stored before the view is told, so the base state holds the latest
            // value. Vanilla and any other state cause no view call.
            super.viewState = value

            // Handling scene view state on change
            when (value) {
                is OtherProductViewState.ProductValidated -> {
                    view()?.toggleAddButton(value.valid)
                }
                is OtherProductViewState.AddingProduct -> {
                    view()?.returnWithProduct(value.product)
                }
                is OtherProductViewState.SceneClosed -> {
                    view()?.closeScene(null)
                }
            }
        }

    override fun start() {
        viewState = BaseViewState.Vanilla

        // Validating product data
        validateProduct()
    }

    override fun designationChanged(designation: String) {
        // Setting current designation
        product.designation = designation

        // Validating product data
        validateProduct()
    }

    override fun manufacturerChanged(manufacturer: String) {
        // Setting current manufacturer
        product.manufacturer = manufacturer

        // Validating product data
        validateProduct()
    }

    override fun productTypeSelected(productType: ProductType) {
        // Setting current product type
        product.productType = productType

        // Validating product data
        validateProduct()
    }

    override fun closeClicked() {
        viewState = OtherProductViewState.SceneClosed
    }

    override fun addClicked() {
        // Validity is not rechecked here; the product passed on is the same instance that the
        // edits have been writing into.
        viewState = OtherProductViewState.AddingProduct(product)
    }

    private fun validateProduct() {
        // Fields are trimmed, so whitespace-only text counts as empty. For example, designation
        // "6205", manufacturer " " and any type give false until a manufacturer is typed.
        viewState = OtherProductViewState.ProductValidated(
                product.designation.trim().isNotEmpty() &&
                        product.manufacturer.trim().isNotEmpty() &&
                        product.productType != null
        )
    }
}
