/*
 * Shows the three fixed-value dimension inputs and reports each text change to a
 * DimensionFilterListener, tagged FIXED. Values come in through the arguments bundle. newInstance
 * fills it for the first view; updateArgs, called from the adapter, clears the inputs, replaces
 * the bundle and reloads it.
 */
package com.soltador.bearingassist.scene.bearing.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.databinding.FragmentDimensionFixedValueBinding
import kotlin.jvm.JvmStatic

class DimensionFixedValueFragment : Fragment() {

    private var _binding: FragmentDimensionFixedValueBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in newInstance; after the system recreates the fragment it is taken from the parent
     * fragment or activity when one of them implements the listener.
     */
    private var callback: DimensionFilterListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the callback from newInstance; the fallback is used only when it is null, as after
        // recreation.
        if (callback == null) {
            callback = parentFragment as? DimensionFilterListener
                ?: activity as? DimensionFilterListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDimensionFixedValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        getArgs()
    }

    private fun setupListeners() {
        binding.dimensionInnerDiameter.setOnTextChangedListener({
            callback?.onInnerDiameterChanged(it, DimensionType.FIXED)
        })

        binding.dimensionOuterDiameter.setOnTextChangedListener({
            callback?.onOuterDiameterChanged(it, DimensionType.FIXED)
        })

        binding.dimensionDepth.setOnTextChangedListener({
            callback?.onDepthChanged(it, DimensionType.FIXED)
        })
    }

    private fun getArgs() {
        arguments?.let { bundle ->
            binding.dimensionInnerDiameter.updateValue(bundle.getString(INNER).orEmpty())
            binding.dimensionOuterDiameter.updateValue(bundle.getString(OUTER).orEmpty())
            binding.dimensionDepth.updateValue(bundle.getString(DEPTH).orEmpty())
        }
    }

    fun updateArgs(data: FilterDimension?) {
        // Needs a live view, since binding throws when the page's view is gone.
        binding.dimensionInnerDiameter.clearValues()
        binding.dimensionOuterDiameter.clearValues()
        binding.dimensionDepth.clearValues()
        // The bundle is replaced so that a later view creation reloads the latest values.
        arguments = Bundle().apply {
            putString(INNER, data?.innerDiameter)
            putString(OUTER, data?.outerDiameter)
            putString(DEPTH, data?.depth)
        }
        getArgs()
    }

    companion object {
        /**
         * These keys are shared by newInstance, updateArgs and getArgs.
         */
        private const val INNER = "inner"
        private const val OUTER = "outer"
        private const val DEPTH = "depth"

        @JvmStatic
        fun newInstance(
            data: FilterDimension?,
            callback: DimensionFilterListener
        ): DimensionFixedValueFragment {
            val fragment = DimensionFixedValueFragment()
            fragment.arguments = Bundle().apply {
                putString(INNER, data?.innerDiameter)
                putString(OUTER, data?.outerDiameter)
                putString(DEPTH, data?.depth)
            }
            // Held only in memory, not in the bundle, which is why onAttach has a fallback.
            fragment.callback = callback
            return fragment
        }
    }
}
