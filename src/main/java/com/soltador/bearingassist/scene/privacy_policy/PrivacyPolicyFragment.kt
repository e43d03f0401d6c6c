package com.soltador.bearingassist.scene.privacy_policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.FragmentPrivacyPolicyBinding
import com.soltador.bearingassist.model.view.PrivacyDataViewModel
import java.util.ArrayList

/**
 * This fragment displays the privacy policy scene in the application.
 */
class PrivacyPolicyFragment : Fragment() {

    // BEGIN: View binding

    private var _binding: FragmentPrivacyPolicyBinding? = null

    /**
     * Throws if the binding is read before onCreateView or after onDestroyView, instead of
     * touching a stale view.
     */
    private val binding get() = checkNotNull(_binding)

    // END: View binding

    /**
     * This function is triggered once the fragment UI is generated.
     *
     * @param inflater To inflate the view . Must not be null.
     * @param container To adopt the view inside a parent view. Can be null.
     * @param savedInstanceState To have a handle to restore the saved states in the previous session. Can be null.
     * @return The view object that will be used on the screen to display the privacy policy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This function is triggered just before the binding gets destroyed. Hence binding must be invalidated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
    }

    /**
     * This function is triggered once the view is created and is ready to be used.
     *
     * @param view The root view. Must not be null.
     * @param savedInstanceState To have a handle to restore the saved states in the previous session. Can be null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting up UI.

        // App bar UI.
        binding.appBar.setOnBackClickListener {
            // Closing the host activity is the back action, since this fragment is its only
            // content.
            activity?.finish() // User taps on the back button.
        }

        // Content UI.
        with(binding.contentRecyclerview) {
            // The layout manager comes from the fragment's context; a vertical list is the
            // LinearLayoutManager default.
            layoutManager = LinearLayoutManager(this@PrivacyPolicyFragment.context)
            // A fresh empty adapter is set first; populatePrivacyContent relies on this exact type
            // when it casts it below.
            adapter = PrivacyContentAdapter()
        }

        // Preparing the content.
        populatePrivacyContent()
    }

    /**
     * To display the content on the UI.
     * Note: The content is loaded from the strings-xml. Please add your content in the string-xml.
     */
    private fun populatePrivacyContent() {
        // Creating a dynamic data that can be fed into the recycler view.
        val data = arrayListOf<PrivacyDataViewModel>()

        // Fetching the strings from the string-xml.
        var privacyTitle = resources.getString(R.string.privacy_policy_content_title)
        // Rows are added in display order, alternating one header row and one content row for each
        // section.
        data.add(PrivacyDataViewModel(
            value = privacyTitle,
            isHeader = true
        ))

        // The intro text follows the title as plain content, so it is drawn with the content
        // style.
        val privacyTitleInfo = resources.getString(R.string.privacy_policy_content_info)
        data.add(PrivacyDataViewModel(
            value = privacyTitleInfo,
            isHeader = false
        ))

        // Sections run from 1 to 6; adding a seventh needs both a header and a content string and
        // another pair of rows here.
        var privacyHeader = resources.getString(R.string.privacy_policy_header_1)
        data.add(PrivacyDataViewModel(
            value = privacyHeader,
            isHeader = true
        ))

        var privacyContent = resources.getString(R.string.privacy_policy_content_1)
        data.add(PrivacyDataViewModel(
            value = privacyContent,
            isHeader = false
        ))

        privacyHeader = resources.getString(R.string.privacy_policy_header_2)
        data.add(PrivacyDataViewModel(
            value = privacyHeader,
            isHeader = true
        ))

        privacyContent = resources.getString(R.string.privacy_policy_content_2)
        data.add(PrivacyDataViewModel(
            value = privacyContent,
            isHeader = false
        ))

        privacyHeader = resources.getString(R.string.privacy_policy_header_3)
        data.add(PrivacyDataViewModel(
            value = privacyHeader,
            isHeader = true
        ))

        privacyContent = resources.getString(R.string.privacy_policy_content_3)
        data.add(PrivacyDataViewModel(
            value = privacyContent,
            isHeader = false
        ))

        privacyHeader = resources.getString(R.string.privacy_policy_header_4)
        data.add(PrivacyDataViewModel(
            value = privacyHeader,
            isHeader = true
        ))

        privacyContent = resources.getString(R.string.privacy_policy_content_4)
        data.add(PrivacyDataViewModel(
            value = privacyContent,
            isHeader = false
        ))

        privacyHeader = resources.getString(R.string.privacy_policy_header_5)
        data.add(PrivacyDataViewModel(
            value = privacyHeader,
            isHeader = true
        ))

        privacyContent = resources.getString(R.string.privacy_policy_content_5)
        data.add(PrivacyDataViewModel(
            value = privacyContent,
            isHeader = false
        ))

        privacyHeader = resources.getString(R.string.privacy_policy_header_6)
        data.add(PrivacyDataViewModel(
            value = privacyHeader,
            isHeader = true
        ))

        privacyContent = resources.getString(R.string.privacy_policy_content_6)
        data.add(PrivacyDataViewModel(
            value = privacyContent,
            isHeader = false
        ))

        // Setting up the adapter on the content recycler view.
        with(binding.contentRecyclerview.adapter as PrivacyContentAdapter) {
            // Must run after the adapter is set in onViewCreated, otherwise the cast fails; this
            // assignment refreshes the visible rows.
            this.data = data
        }

    }


    /**
     * Creates the fragment with no arguments, since all its content comes from string resources.
     */
    companion object {
        /**
         * This factory method to create an instance of the fragment.
         *
         * @return The instance of the fragment.
         */
        @JvmStatic
        fun newInstance() = PrivacyPolicyFragment()
    }
}
