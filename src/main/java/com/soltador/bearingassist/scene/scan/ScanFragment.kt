/*
 * Shows the camera scan screen and implements the scan view. It inflates the layout, creates a
 * ScanPresenter with the injected repository, and answers presenter calls by toggling views,
 * binding or unbinding CameraX use cases, and showing dialogs. Camera access is checked whenever
 * the vanilla state is shown, and once access is granted the presenter's view state is set to
 * SCANNING. A found designation goes to the back callback if one is set, otherwise to the hosting
 * ScanActivity. Results from the search screen come back through getBearing and go to
 * presenter.scanMatched.
 */
package com.soltador.bearingassist.scene.scan

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.databinding.FragmentScanBinding
import com.soltador.bearingassist.scene.bearing.SearchBearingActivity
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ScanFragment : Hilt_ScanFragment(), ScanContract.View {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws IllegalStateException from checkNotNull.
     */
    private var _binding: FragmentScanBinding? = null
    private val binding: FragmentScanBinding
        get() = checkNotNull(_binding)

    @Inject
    lateinit var bearingRepository: BearingRepository

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ScanPresenter
    /**
     * Obtained in onCreate. The listeners added by startScan and stopScan run on the main thread
     * once the provider is ready, or at once if it already is.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private val cameraSelector: CameraSelector by lazy {
        CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }
    /**
     * Lazy, so the presenter builds the analyzer on the first startScan, after presenter is set;
     * later binds reuse the same instance.
     */
    private val imageAnalysis: ImageAnalysis by lazy {
        presenter.createImageAnalysis()
    }
    /**
     * Built once per fragment instance, while the binding is replaced each time the view is
     * recreated.
     */
    private val preview: Preview by lazy {
        Preview.Builder().build().also {
            it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        }
    }

    /**
     * Registered when the fragment is constructed, because the result API requires registration
     * before the fragment is created. Only an OK result that carries a designation reaches the
     * presenter; a cancelled result or a missing extra is ignored.
     */
    private val getBearing = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.getStringExtra(ScanContract.DATA_DESIGNATION)?.let {
                presenter.scanMatched(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Restarts the presenter with the search flag from the given bundle, so presenter must already
     * be assigned.
     */
    override fun overrideFlags(bundle: Bundle) {
        super.overrideFlags(bundle)
        presenter.start(bundle.getBoolean(ScanContract.ARG_SHOULD_SHOW_SEARCH))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started before any view exists, so startScan and stopScan always have a future to listen
        // on.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
    }

    /**
     * Uses the back callback with (false, null) when one is set; bearingFound uses (true,
     * designation) instead. Without a callback, the host activity is finished.
     */
    private fun closeScreen() {
        val backPressedCallback = this.backPressedCallback
        if (backPressedCallback != null) {
            backPressedCallback(false, null)
        } else {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.setOnBackClickListener {
            closeScreen()
        }
        binding.buttonLearnMore.setOnClickListener {
            presenter.learnMoreClicked()
        }
        binding.buttonSearch.setOnClickListener {
            presenter.searchClicked()
        }

        // A new presenter is made each time the view is created and attached with the fragment
        // lifecycle. getBoolean yields false when the flag is absent, and a null arguments bundle
        // also gives false.
        presenter = ScanPresenter(bearingRepository)
        presenter.attachView(this, lifecycle)
        presenter.start(arguments?.getBoolean(ScanContract.ARG_SHOULD_SHOW_SEARCH) ?: false)
    }

    override fun showSearchButton() {
        binding.layoutSearch.visibility = View.VISIBLE
    }

    override fun hideSearchButton() {
        binding.layoutSearch.visibility = View.GONE
    }

    override fun startScan() {
        // Binds the back lens to analysis and preview with the fragment as lifecycle owner, so
        // CameraX stops the camera when the fragment stops.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // The view may have been recreated since the preview was built, so attach the current one.
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                imageAnalysis,
                preview
            )
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun stopScan() {
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // Removes every use case from the provider, analysis included, so no further frames
            // reach the analyzer.
            cameraProvider.unbindAll()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Handles only the CAMERA request code; any other code goes to the superclass.
        when (requestCode) {
            ScanContract.REQUEST_CAMERA_PERMISSION -> {
                // An empty grantResults array, which the platform gives when the request is
                // interrupted, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.cameraAccessGranted()
                    presenter.viewState = ScanViewState.SCANNING
                } else {
                    // After a denial, a false rationale flag means the system will not prompt
                    // again, so the user is offered the app's settings page. If a rationale could
                    // still be shown, the screen simply closes.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        context?.let {
                            val dialogBuilder = AlertDialog.Builder(it)
                            dialogBuilder.setMessage(resources.getString(R.string.permission_camera_rationale))
                            dialogBuilder.setPositiveButton(resources.getString(R.string.permission_manually)) { dialogInterface: DialogInterface, _: Int ->
                                dialogInterface.dismiss()
                                // The screen is closed before the settings page opens, so coming
                                // back from settings does not return to this scan screen.
                                closeScreen()
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", it.packageName, null)
                                }
                                startActivity(intent)
                            }
                            dialogBuilder.setNegativeButton(resources.getString(R.string.cancel)) { dialogInterface: DialogInterface, _: Int ->
                                dialogInterface.dismiss()
                                closeScreen()
                            }
                            dialogBuilder.show()
                        }
                    } else {
                        closeScreen()
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Learn more becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    override fun displayError() {
        binding.textScan.visibility = View.GONE
        binding.buttonLearnMore.visibility = View.INVISIBLE
        binding.iconError.visibility = View.VISIBLE
        binding.textError.visibility = View.VISIBLE
    }

    override fun bearingFound(designation: String) {
        // The state is set to NOT_SCANNING before the designation is handed on. If there is no
        // back callback and the host is not a ScanActivity, nothing further happens.
        presenter.viewState = ScanViewState.NOT_SCANNING

        val backPressedCallback = this.backPressedCallback
        if (backPressedCallback != null) {
            backPressedCallback(true, designation)
        } else {
            val activity = activity
            if (activity is ScanActivity) {
                activity.bearingFound(designation)
            }
        }
    }

    /**
     * Opens the URL only when some app can handle ACTION_VIEW for it; otherwise, or when detached,
     * it does nothing.
     */
    override fun launchExternalLink(stringResId: Int) {
        context?.let {
            val url = getString(stringResId)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    override fun launchSearchFlow() {
        // The result of the search screen comes back through getBearing.
        getBearing.launch(SearchBearingActivity.newIntent(requireActivity(), true))
    }

    override fun showAuthenticityDialog() {
        // A custom title view lets the title's padding, colour, size and weight be set by hand.
        val textView = TextView(context)

        // Falls back to spacing_normal when the theme lacks dialogPreferredPadding. For example, a
        // resolved 24dp on a density of 3 gives 72 pixels.
        var padding = resources.getDimension(R.dimen.spacing_normal).toInt()
        context?.let {
            val value = TypedValue()
            if (it.theme.resolveAttribute(
                    androidx.appcompat.R.attr.dialogPreferredPadding,
                    value,
                    true
                )
            ) {
                padding = TypedValue.complexToDimensionPixelSize(value.data, it.resources.displayMetrics)
            }
        }
        // No bottom padding, so the message sits directly under the title.
        textView.setPadding(padding, padding, padding, 0)
        textView.setText(R.string.scan_screen_authenticity_dialog_title)
        textView.setTextColor(Color.BLACK)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        context?.let {
            // Shown only while attached. OK only dismisses the dialog, while Learn more opens
            // learn_more_url through launchExternalLink.
            MaterialAlertDialogBuilder(
                it,
                R.style.AlertDialog
            )
                .setCustomTitle(textView)
                .setMessage(R.string.scan_screen_authenticity_dialog_message)
                .setPositiveButton(getString(R.string.ok), null)
                .setNegativeButton(R.string.learn_more) { _, _ ->
                    launchExternalLink(R.string.learn_more_url)
                }.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Accepts only a REQUEST_SEARCH_BEARING result that is OK and carries data, then forwards
        // the designation the same way getBearing does.
        if (requestCode == ScanContract.REQUEST_SEARCH_BEARING && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra(ScanContract.DATA_DESIGNATION)?.let {
                presenter.scanMatched(it)
            }
        }
    }

    /**
     * Resets the error views, then checks the permission, which either sets SCANNING or requests
     * camera access.
     */
    override fun showVanillaState() {
        binding.textScan.visibility = View.VISIBLE
        binding.iconError.visibility = View.GONE
        binding.textError.visibility = View.GONE
        binding.buttonLearnMore.visibility = View.VISIBLE

        checkCameraPermissions()
    }

    /**
     * Shown on parentFragmentManager; hideLoadingState uses the same manager to remove it.
     */
    override fun showLoadingState() {
        binding.textScan.visibility = View.VISIBLE
        binding.iconError.visibility = View.GONE
        binding.textError.visibility = View.GONE

        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoadingState() {
        LoadingDialog.hide(parentFragmentManager)
    }

    private fun requestCameraPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), ScanContract.REQUEST_CAMERA_PERMISSION)
    }

    /**
     * Does nothing when detached. A granted permission skips the request and moves straight to
     * SCANNING.
     */
    private fun checkCameraPermissions() {
        context?.let {
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) {
                presenter.viewState = ScanViewState.SCANNING
            } else {
                requestCameraPermission()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): ScanFragment {
            return ScanFragment().apply {
                arguments = args
            }
        }
    }
}
