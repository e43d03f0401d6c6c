/*
 * Hosts the More screen by placing one MoreFragment into the shared single-fragment layout;
 * callers start it through newIntent.
 */
package com.soltador.bearingassist.scene.more

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.soltador.bearingassist.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreActivity : Hilt_MoreActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_single_fragment)

    // Skipped on recreation, since the restored fragment is already attached.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .add(R.id.content_frame, MoreFragment.newInstance())
          .commit()
    }
  }

  companion object {
    @JvmStatic
    fun newIntent(context: Context) = Intent(context, MoreActivity::class.java)
  }
}
