/*
 * Shows the instruction steps list and connects it to InstructionsStepsPresenter. Once the view
 * exists, setupView builds the adapter and RecyclerView. getIntentArgs then hands the title and
 * notes from the arguments to the presenter, which calls back setPageTitle and
 * populateInstructionsList synchronously. Without arguments nothing is loaded and the list stays
 * empty.
 */
package com.soltador.bearingassist.scene.instructions.additionalInstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltador.bearingassist.databinding.FragmentInstructionsStepsBinding
import com.soltador.bearingassist.model.api.InstructionNote
import com.soltador.bearingassist.model.view.InstructionCellViewModel

class InstructionsStepsFragment: Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): InstructionsStepsFragment {
            val fragment = InstructionsStepsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentInstructionsStepsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    lateinit var instructionsAdapter: InstructionsStepsAdapter
    /**
     * Created together with the fragment; the presenter keeps a reference back to this fragment so
     * it can push the title and rows.
     */
    var presenter: InstructionsStepsPresenter = InstructionsStepsPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstructionsStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Must come after setupView: setArgs synchronously uses instructionsAdapter, which is
        // lateinit and would throw if not yet assigned.
        getIntentArgs()
    }

    private fun setupView() {
        instructionsAdapter = InstructionsStepsAdapter(requireContext())
        binding.recyclerViewInstructionsSteps.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = instructionsAdapter
        }

        // Back closes the host activity instead of popping a fragment.
        binding.appBar.setOnBackClickListener { activity?.finish() }
    }

    private fun getIntentArgs() {
        // Fetch arguments from bundle and set title of stepper
        arguments?.let {
            val title = it.getString(InstructionsStepsActivity.INSTRUCTIONS_PAGE_TITLE)
            val notes = it.getParcelableArrayList<InstructionNote>(InstructionsStepsActivity.INSTRUCTIONS_NOTES)
            presenter.setArgs(title, notes)
        }
    }

    fun setPageTitle(pageTitle: String) {
        binding.appBar.title = pageTitle
        binding.bearingIdText.text = pageTitle
        instructionsAdapter.sceneTitle = pageTitle
    }

    fun populateInstructionsList(list: ArrayList<InstructionCellViewModel>) {
        instructionsAdapter.data = list
    }
}
