/*
 * Declares the view and presenter roles for entering an other product. The view reports text
 * edits, type picks and app bar clicks to the presenter, which answers by enabling the add button,
 * closing the scene or returning the product.
 */
package com.soltador.bearingassist.scene.journal.product

import com.soltador.bearingassist.model.view.ProductModel
import com.soltador.bearingassist.model.view.ProductType
import com.soltador.bearingassist.scene.BaseContract

/**
 * Contract between View and Presenter for other product fragment.
 */
interface OtherProductContract {
    companion object {
        /**
         * Result intent key under which the finished product is stored.
         */
        const val DATA_PRODUCT = "product"
    }

    interface View: BaseContract.BaseView {
        fun toggleAddButton(enabled: Boolean)
        fun closeScene(product: ProductModel?)
        fun returnWithProduct(product: ProductModel)
    }

    abstract class Presenter: BaseContract.BasePresenter<View>() {
        abstract fun start()

        abstract fun designationChanged(designation: String)
        abstract fun manufacturerChanged(manufacturer: String)
        abstract fun productTypeSelected(productType: ProductType)

        abstract fun closeClicked()
        abstract fun addClicked()
    }
}
