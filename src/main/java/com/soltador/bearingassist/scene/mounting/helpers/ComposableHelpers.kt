/*
 * Hosts an Android fragment inside Compose: WrapFragment supplies AndroidViewBinding with a
 * factory that inflates an empty container layout and, in the same step, queues a fragment
 * transaction. That transaction puts the given fragment into R.id.fragment_container. The
 * composition's LocalContext must be a FragmentActivity, because its support fragment manager runs
 * the transaction.
 */
package com.soltador.bearingassist.scene.mounting.helpers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.FragmentEmptyContainerBinding
import com.soltador.bearingassist.scene.BaseFragment

/**
 * Returns the container binding at once; the fragment appears only when the queued transaction is
 * carried out.
 */
private fun createFragment(
    inflater: LayoutInflater,
    parent: ViewGroup,
    attachToParent: Boolean,
    activityContext: FragmentActivity,
    fragment: BaseFragment
): ViewBinding {
    // attachToParent is passed through unchanged from the AndroidViewBinding factory.
    val binding = FragmentEmptyContainerBinding.inflate(inflater, parent, attachToParent)

    // Uses replace rather than add, so any fragment already in that container is removed first.
    activityContext.supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, fragment)
        .commit()

    return binding
}

@Composable
fun WrapFragment(fragment: BaseFragment, modifier: Modifier = Modifier) {

    // This is read during composition because the factory lambda below cannot read composition
    // locals; the cast throws if the host is not a FragmentActivity.
    val context = LocalContext.current

    AndroidViewBinding(
        factory = { inflater, parent, attachToParent ->
            createFragment(inflater, parent, attachToParent, context as FragmentActivity, fragment)
        },
        modifier = modifier
    )
}
