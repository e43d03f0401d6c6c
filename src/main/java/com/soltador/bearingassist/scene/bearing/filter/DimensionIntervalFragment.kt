/*
 * Shows three text inputs for inner diameter, outer diameter and depth, fills them from a
 * FilterDimension and passes each edit to a DimensionFilterListener tagged as
 * DimensionType.INTERVAL. newInstance puts the values in the arguments bundle and keeps the
 * listener on the instance. onAttach looks up a listener from the parent fragment or activity only
 * if none was set. onViewCreated wires the edit listeners before filling the fields from the
 * arguments. updateArgs clears the fields, replaces the arguments and refills from them.
 */
package com.soltador.bearingassist.scene.bearing.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.databinding.FragmentDimensionIntervalBinding

class DimensionIntervalFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentDimensionIntervalBinding? = null

    /**
     * The !! throws NullPointerException if this is read outside the view's lifetime, for example
     * when updateArgs runs before onCreateView.
     */
    private val binding
        get() = _binding!!

    private var callback: DimensionFilterListener? = null

    companion object {
        private const val INNER = "inner"
        private const val OUTER = "outer"
        private const val DEPTH = "depth"
        @JvmStatic
        fun newInstance(data: FilterDimension?, callback: DimensionFilterListener) =
            DimensionIntervalFragment().apply {
                arguments = Bundle().apply {
                    // With null data each key holds null, which getArgs turns into an empty string
                    // through orEmpty.
                    putString(INNER, data?.innerDiameter)
                    putString(OUTER, data?.outerDiameter)
                    putString(DEPTH, data?.depth)
                }
                // The callback is held only on this instance and is not saved in the arguments, so
                // a fragment recreated by the system takes it from its parent in onAttach.
                this.callback = callback
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given to newInstance takes priority, and the parent fragment is checked
        // before the activity. If neither implements the interface, the listener stays null and
        // edits are dropped by the safe calls in setupListeners.
        if (callback == null) {
            callback = parentFragment as? DimensionFilterListener
                ?: activity as? DimensionFilterListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDimensionIntervalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        getArgs()
    }

    private fun setupListeners() {
        binding.apply {
            dimensionInnerDiameter.setOnTextChangedListener { callback?.onInnerDiameterChanged(it, DimensionType.INTERVAL) }
            dimensionOuterDiameter.setOnTextChangedListener { callback?.onOuterDiameterChanged(it, DimensionType.INTERVAL) }
            dimensionDepth.setOnTextChangedListener { callback?.onDepthChanged(it, DimensionType.INTERVAL) }
        }
    }

    private fun getArgs() {
        // With no arguments bundle the fields are left as they are.
        arguments?.let {
            binding.apply {
                dimensionInnerDiameter.updateValue(it.getString(INNER).orEmpty())
                dimensionOuterDiameter.updateValue(it.getString(OUTER).orEmpty())
                dimensionDepth.updateValue(it.getString(DEPTH).orEmpty())
            }
        }
    }

    /**
     * Needs a live view because it goes through binding. Setting arguments on a fragment whose
     * state is already saved throws IllegalStateException. Because the new bundle is stored, a
     * later view recreation shows these values.
     */
    fun updateArgs(data: FilterDimension?) {
        binding.apply {
            dimensionInnerDiameter.clearValues()
            dimensionOuterDiameter.clearValues()
            dimensionDepth.clearValues()
        }
        arguments = Bundle().apply {
            putString(INNER, data?.innerDiameter)
            putString(OUTER, data?.outerDiameter)
            putString(DEPTH, data?.depth)
        }
        getArgs()
    }
}
