package com.soltador.bearingassist.ui.new_mounting

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.login.LoginFragment
import com.soltador.bearingassist.scene.register.RegisterActivity
import com.soltador.bearingassist.scene.register.RegisterFragment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import stubs.server.StubServer

class ReportJobsTest : AppTest() {

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret123"
        var registered = false
    }

    /** A confirmed user with two teams, logged in: registration, login and team creation as the app makes them. */
    private fun logIn() {
        if (!registered) {
            val register = open(RegisterActivity::class.java).supportFragmentManager.fragments.first() as RegisterFragment
            var done = false
            register.registerRepository.initiateRegister(EMAIL, PASSWORD, "Ann", "Lee") { done = true }
            waitUntil { done }
            done = false
            register.registerRepository.completeRegister(EMAIL, StubServer.lastCode(EMAIL)) { done = true }
            waitUntil { done }
        }
        val login = open(LoginActivity::class.java).supportFragmentManager.fragments.first() as LoginFragment
        runBlocking {
            login.userRepository.initiateLogin(LoginRequestData(EMAIL, PASSWORD)).getOrThrow()
            if (!registered) {
                login.userRepository.createTeam("Alpha crew").getOrThrow()
                println("TEAM " + login.userRepository.getTeams())
                login.userRepository.createTeam("Beta crew").getOrThrow()
                login.userRepository.initiateLogin(LoginRequestData(login.authRepository.getRefreshToken()!!)).getOrThrow()
            }
        }
        registered = true
    }

    /** Compose nodes of every window: the activity's, its dialogs', sheets' and menus'; the topmost last. */
    private fun all(): List<SemanticsNode> {
        val g = WindowManagerGlobal.getInstance()
        val roots = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        g.viewRootNames.forEach { find(g.getRootView(it)) }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun find(text: String): SemanticsNode {
        var found: SemanticsNode? = null
        waitUntil { all().lastOrNull { text in it.texts() }.also { found = it } != null }
        return found ?: error("no node shows \"$text\" in ${all().map { it.texts() }}")
    }

    private fun tap(text: String) {
        find(text).config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(1) { false }
    }

    private fun enter(text: String, value: String) {
        find(text).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitUntil(1) { false }
    }

    private fun dump(tag: String) = println(tag + " " + all().map { it.texts().toString() + (if (SemanticsActions.OnClick in it.config) "C" else "") + (if (SemanticsActions.SetText in it.config) "T" else "") })

    @org.junit.Before
    fun framesOnTheClock() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

    private fun photo(color: Int): android.net.Uri {
        val file = java.io.File.createTempFile("photo", ".jpg", org.robolectric.RuntimeEnvironment.getApplication().cacheDir)
        val bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        return android.net.Uri.fromFile(file)
    }

    @Test
    fun explore3() {
        logIn()
        val activity = open(NewMountingActivity::class.java,
            NewMountingActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), BearingModel(designation = "6205")))
        val vm = ViewModelProvider(activity)[NewMountingViewModel::class.java]
        tap("Information")
        tap("Report header")
        enter("Report title", "Pump 7 overhaul")
        tap("Back Icon")
        tap("0 images")
        tap("add_photo_fab")
        tap("Choose from gallery")
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(photo(android.graphics.Color.RED)))
        waitUntil(5) { false }
        tap("Back Icon")
        tap("Save")
        waitUntil { vm.getMountingComposition().dataModel.value.id != null }
        // concurrent change
        val m = runBlocking { vm.mountingRepository.getMounting(vm.getMountingComposition().dataModel.value.id!!).getOrThrow() }
        println("GOT " + m.version + " " + m.information.photos.map { it.id + " " + it.data?.length })
        println("UPD " + runBlocking { vm.mountingRepository.updateMounting(m, false) })
        tap("Report header")
        enter("Report title", "Pump 8 overhaul")
        tap("Back Icon")
        tap("Save")
        waitUntil(3) { false }
        dump("CONFLICT")
        tap("Save as copy")
        waitUntil(3) { false }
        println("COPY " + vm.getMountingComposition().dataModel.value.id + " " + vm.getMountingComposition().dataModel.value.version)
        val main = open(com.soltador.bearingassist.ui.main.MainActivity::class.java)
        tap("Reports")
        waitUntil(3) { false }
        dump("REPORTS")
        tap("Pump 7 overhaul")
        waitUntil(3) { false }
        dump("OPENED")
        tap("Information")
        tap("1 image")
        dump("IMAGES")
        tap("Untitled")
        waitUntil(3) { false }
        dump("PREVIEW")
    }

    @Test
    fun explore2() {
        logIn()
        val activity = open(NewMountingActivity::class.java,
            NewMountingActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), BearingModel(designation = "6205")))
        val vm = ViewModelProvider(activity)[NewMountingViewModel::class.java]
        tap("Information")
        tap("0 images")
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        tap("add_photo_fab")
        tap("Take a photo")
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        val request = shadow.nextStartedActivityForResult
        val out = request.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        println("CAM " + request.intent + " " + out)
        activity.contentResolver.openOutputStream(out)!!.use { o -> activity.contentResolver.openInputStream(photo(android.graphics.Color.BLUE))!!.use { it.copyTo(o) } }
        shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        waitUntil(5) { false }
        dump("CAMUP")
        tap("Untitled, Uploaded".split(", ")[0])
        waitUntil(3) { false }
        dump("PREVIEW")
        tap("Back Icon")
        tap("Back Icon")
        tap("Notes")
        dump("NOTES")
        tap("Back Icon")
        tap("Shared with: 1 person")
        dump("SHARED")
        tap("Alpha crew")
        dump("TEAMS")
        tap("Back Icon")
        tap("Report header")
        tap("No asset selected")
        waitUntil(3) { false }
        dump("ASSETS")
        tap("Add")
        dump("CREATE")
    }


}
