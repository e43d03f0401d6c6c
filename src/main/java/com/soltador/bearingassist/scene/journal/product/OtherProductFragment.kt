/*
 * Collects a designation, a manufacturer and a product type for a non-bearing product and passes
 * each change to an OtherProductPresenter. onViewCreated wires the text and app bar listeners,
 * fills the type radio group, and then creates, attaches and starts the presenter. The presenter
 * calls back toggleAddButton, closeScene or returnWithProduct. Results go to backPressedCallback
 * when one is set, and otherwise to the hosting activity through finish or an activity result.
 */
package com.soltador.bearingassist.scene.journal.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.android.material.radiobutton.MaterialRadioButton
import com.soltador.bearingassist.databinding.FragmentOtherProductBinding
import com.soltador.bearingassist.model.view.ProductModel
import com.soltador.bearingassist.model.view.ProductType
import com.soltador.bearingassist.scene.BaseFragment
import java.io.Serializable

/**
 * A fragment providing UI for adding or editing other product.
 */
class OtherProductFragment: BaseFragment(), OtherProductContract.View {
    private lateinit var presenter: OtherProductContract.Presenter

    private var _binding: FragmentOtherProductBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the getter throws outside that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtherProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // UI initialization and set up.
        setupListeners()
        binding.radioGroupProductType.run {
            // Adding items to product type group.
            ProductType.values().forEach {
                if (it != ProductType.BEARING) { // Skipping bearing product type.
                    // Each button gets a generated id so the radio group can track which one is
                    // checked. It also carries its ProductType in the tag, which the click
                    // listener casts back to report the pick.
                    val radioButton = MaterialRadioButton(context, null).apply {
                        id = View.generateViewId()
                        tag = it
                        text = getText(it.stringResId)
                        setOnClickListener { view ->
                            (view.tag as? ProductType)?.let { productType ->
                                presenter.productTypeSelected(productType)
                            }
                        }
                    }
                    addView(radioButton)
                }
            }
        }

        presenter = OtherProductPresenter()
        presenter.attachView(this, lifecycle)

        // Start runs a first validation, so the add button's enabled state matches the fresh
        // product before any input.
        presenter.start()
    }

    private fun setupListeners() {
        binding.editDesignation.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each completed edit sends the whole current text, so validation reruns on every
                // keystroke.
                presenter.designationChanged(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.editManufacturer.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                presenter.manufacturerChanged(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.appBar.run {
            setOnBackClickListener { presenter.closeClicked() }
            setOnActionButtonClickListener { presenter.addClicked() }
        }
    }

    override fun showVanillaState() {}

    override fun showLoadingState() {}

    override fun hideLoadingState() {}

    override fun toggleAddButton(enabled: Boolean) {
        binding.appBar.enableActionButton(enabled)
    }

    override fun closeScene(product: ProductModel?) {
        // The keyboard is hidden first, while the view and its window token still exist.
        hideKeyboard()

        // If a back-pressed callback is set, hand the result to it, otherwise finish the activity
        backPressedCallback?.let {
            it(true, product)
        } ?: run {
            activity?.finish()
        }
    }

    override fun returnWithProduct(product: ProductModel) {
        // If a back-pressed callback is set, hand the product to it, otherwise return it as the activity result
        backPressedCallback?.let {
            it(true, product)
        } ?: run {
            activity?.run {
                val result = Intent().apply {
                    // The cast requires ProductModel to be Serializable; the launcher reads the
                    // product back under DATA_PRODUCT with RESULT_OK.
                    putExtra(OtherProductContract.DATA_PRODUCT, product as Serializable)
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    private fun hideKeyboard() {
        // Does nothing when the view is gone, is not attached to a window, or the context is
        // unavailable.
        view?.let {
            it.windowToken?.let { binder ->
                context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { imm ->
                    (imm as? InputMethodManager)?.hideSoftInputFromWindow(binder, 0)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = OtherProductFragment()
    }
}
