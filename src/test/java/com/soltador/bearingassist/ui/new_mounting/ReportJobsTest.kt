/*
 * Drives the new-mounting report screen through its Compose semantics tree against the stub
 * backend, then checks the outcome both in the live view model and in what the mounting repository
 * returns. logIn sets up three accounts and two teams once, then logs in as ANN; newReport builds
 * on it, opening the screen for a 6205 and keeping the activity and its view model in fields.
 * Every test starts with newReport, directly or through twoPhotos, because the helpers below read
 * screen, vm and users. find, tap and enter search the nodes of all windows and, by default, act
 * on the last match, which is the topmost one.
 */
package com.soltador.bearingassist.ui.new_mounting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.R
import com.soltador.bearingassist.app
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.login.LoginFragment
import com.soltador.bearingassist.scene.register.RegisterActivity
import com.soltador.bearingassist.scene.register.RegisterFragment
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** Jobs 32–39: a new report's header, photos, preview, notes, sharing, asset, saving and PDF, against the stub backend. */
class ReportJobsTest : AppTest() {

    /**
     * accounts sits in the companion, so it outlives the per-test instance of the class; once it
     * is set, later logIn calls skip registration and team setup and only log in.
     */
    companion object {
        const val ANN = "ann@example.com"
        const val BOB = "bob@example.com"
        const val CID = "cid@example.com"
        const val PASSWORD = "secret123"
        private var accounts = false
    }

    /**
     * users and auth are set by logIn, screen and vm by newReport; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var users: UserRepository
    private lateinit var auth: AuthorizationRepository
    private lateinit var screen: NewMountingActivity
    private lateinit var vm: NewMountingViewModel

    // An open dropdown menu asks for frame after frame; with the frames moving the clock themselves, one idle never ends.
    @Before
    fun framesOnTheClock() = ShadowChoreographer.setPaused(true)

    // FileProvider keeps the roots it read in a static map, while each test has a cache directory of its own.
    @Before
    fun fileProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Runs a suspending repository call to its end on the test thread and unwraps its Result, so a
     * failed call throws and fails the test.
     */
    private fun <T> call(block: suspend () -> Result<T>): T = runBlocking { block().getOrThrow() }

    /**
     * Adapts callback-style repository methods: start gets a callback that only sets done, and the
     * assertion fails if waitUntil never sees it fire.
     */
    private fun await(start: ((Any?) -> Unit) -> Unit) {
        var done = false
        start { done = true }
        assertTrue(waitUntil { done })
    }

    /** Ann logged in, with the teams Alpha crew (with Bob) and Beta crew (with Bob and Cid); made once per class through the app's repositories. */
    private fun logIn() {
        // users and auth come from the login screen opened by this call, so a repeated logIn, as
        // in photoUploadFailsAndIsRetried, points them at the newest screen's repositories.
        val login = open(LoginActivity::class.java).supportFragmentManager.fragments.first() as LoginFragment
        users = login.userRepository
        auth = login.authRepository
        if (!accounts) {
            accounts = true
            // Each account is registered in two steps: initiate, then complete with the code that
            // the stub server recorded for that address.
            val register = (open(RegisterActivity::class.java).supportFragmentManager.fragments.first() as RegisterFragment).registerRepository
            for ((mail, name) in listOf(ANN to "Ann", BOB to "Bob", CID to "Cid")) {
                await { done -> register.initiateRegister(mail, PASSWORD, name, "Lee", done) }
                await { done -> register.completeRegister(mail, StubServer.lastCode(mail), done) }
            }
            // ANN creates both teams, so ANN belongs to each and is the one who invites the
            // others.
            call { users.initiateLogin(LoginRequestData(ANN, PASSWORD)) }
            val alpha = call { users.createTeam("Alpha crew") }.teamId!!
            val beta = call { users.createTeam("Beta crew") }.teamId!!
            await { done -> users.inviteTeamMembers(alpha, setOf(BOB), done) }
            await { done -> users.inviteTeamMembers(beta, setOf(BOB, CID), done) }
            // Each invitee logs in and fetches its invites before accepting them; after this loop
            // the session belongs to CID.
            for (mail in listOf(BOB, CID)) {
                call { users.initiateLogin(LoginRequestData(mail, PASSWORD)) }
                await { done -> users.fetchTeamInvites(done) }
                await { done -> users.acceptTeamInvites(done) }
            }
        }
        // Runs on every call, so logIn always ends with ANN's session, even straight after setup.
        call { users.initiateLogin(LoginRequestData(ANN, PASSWORD)) }
    }

    /** A new report for a 6205 as the bearing details start it, on its Information tab. */
    private fun newReport() {
        logIn()
        // The bearing passed in makes the report start with that bearing rather than empty.
        screen = open(NewMountingActivity::class.java, NewMountingActivity.newIntent(app(), BearingModel(designation = "6205")))
        // The provider reads the activity's own store, so vm is the screen's view model whenever
        // the screen already created one under the default key.
        vm = ViewModelProvider(screen)[NewMountingViewModel::class.java]
        tap("Information")
    }

    /**
     * A getter, not a field: each read takes the composition's current data model, so waits and
     * assertions see the latest state.
     */
    private val model: MountingDataModel get() = vm.getMountingComposition().dataModel.value

    /**
     * Reads the report back from the repository, by default under the screen's current id; for a
     * report never saved, the !! throws before any request is made.
     */
    private fun stored(id: String = model.id!!) = call { vm.mountingRepository.getMounting(id) }

    private fun save() {
        // The pair taken before the tap tells both kinds of save apart: a new report goes from a
        // null id to an assigned one, while an update keeps its id and raises the version.
        val saved = model.id to model.version
        tap("Save")
        assertTrue(waitUntil { model.id to model.version != saved })
    }

    private fun header(title: String) {
        tap("Report header")
        enter("Report title", title)
        // Leaves the header page through the system back press, so the new title is in the report
        // before any save.
        screen.onBackPressedDispatcher.onBackPressed()
    }

    /** The Compose nodes of every window (the activities', dialogs', sheets', menus'), the topmost last. */
    private fun all(): List<SemanticsNode> =
        windows().flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A negative index counts from the end, as size + index: with three hits, -1 picks hit 2 and 0
     * picks hit 0. Once waitUntil ends, the hits are searched again, and a missing text or an
     * out-of-range index fails with every visible text listed.
     */
    private fun find(text: String, editable: Boolean = false, index: Int = -1): SemanticsNode {
        fun hits() = all().filter { text in it.texts() && (!editable || SemanticsActions.SetText in it.config) }
        waitUntil { hits().isNotEmpty() }
        return hits().let { it.getOrNull(if (index < 0) it.size + index else index) } ?: error("no \"$text\" in ${all().map { it.texts() }}")
    }

    private fun tap(text: String, index: Int = -1) {
        find(text, index = index).config[SemanticsActions.OnClick].action!!.invoke()
        // waitUntil with a condition that never holds is used only for its waiting, so the click's
        // effects play out before the next lookup.
        waitUntil(1) { false }
    }

    private fun enter(text: String, value: String, index: Int = -1) {
        // editable limits the search to nodes with a SetText action, so a label that also appears
        // on a plain text node is not picked; the value replaces the field's whole content.
        find(text, editable = true, index = index).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitUntil(1) { false }
    }

    /**
     * Looks once without waiting, so callers wrap it in waitUntil when the text may appear later.
     */
    private fun shows(text: String) = all().any { text in it.texts() }

    private fun disabled(text: String) = SemanticsProperties.Disabled in find(text).config

    /** Picks a photo of [color] in the sheet's [source] (gallery or camera), handed back as the system would. */
    private fun addPhoto(source: String, color: Int) {
        tap(source)
        // Tapping the source starts an activity for a result; the shadow hands back that request
        // so the test can answer it as the gallery or the camera would.
        val request = shadowOf(screen).nextStartedActivityForResult
        val file = photo(color)
        // Only a camera request carries EXTRA_OUTPUT; for it the picture is first written to the
        // given uri, while a gallery pick relies on the data uri of the result alone.
        request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { out ->
            screen.contentResolver.openOutputStream(out)!!.use { file.inputStream().copyTo(it) }
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil(2) { false }
    }

    @Test
    fun reportHeader() {
        newReport()
        tap("Report header")
        enter("Report title", "Pump 7 overhaul")
        enter("Location", "Plant 2")
        enter("Work order number", "4711")
        enter("Contact name", "Bo Berg")
        enter("Email", "bo@example.com", index = 0)
        // Days 1 to 3 of the current month, without today, leave two or three days; the first two
        // become picked and cancelled. If today is the 2nd, picked is the 1st and cancelled the
        // 3rd; if today is the 10th, they are the 1st and the 2nd.
        val (picked, cancelled) = (1..3).map { LocalDate.now().withDayOfMonth(it) }.filter { it != LocalDate.now() }
        // The pattern spells out weekday, month name, day and year in US English, matching the
        // text on each day of the picker.
        val day = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)
        tap("Mounting date")
        tap(day.format(picked))
        tap("OK")
        // A pick that is cancelled leaves the date as it was.
        tap("Mounting date")
        tap(day.format(cancelled))
        tap("Cancel")
        tap("Cover image")
        addPhoto("Choose from gallery", Color.RED)
        // The cover must finish uploading before the save, so that the stored header holds the
        // same photo id as the model.
        assertTrue(waitUntil { model.information.reportHeader.photo.state == ImageState.UPLOADED })
        tap("Back Icon")
        save()

        with(stored().information.reportHeader) {
            // The written-by name is the given name and surname from registration.
            assertEquals(listOf("Pump 7 overhaul", "Plant 2", "4711", "Bo Berg", "bo@example.com", "Ann Lee"),
                listOf(reportTitle, location, workOrderId, addressedTo.contact.name, addressedTo.contact.email, writtenBy.contact.name))
            assertEquals(picked, mountingDate)
            assertEquals(model.information.reportHeader.photo.id, photo.id)
        }
    }

    /** A new report's images with a red photo from the gallery and a blue one from the camera, both uploaded. */
    private fun twoPhotos() {
        newReport()
        // Granted on the application's shadow before the sheet is used, so the camera source can
        // start its request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA)
        tap("0 images")
        tap("add_photo_fab")
        addPhoto("Choose from gallery", Color.RED)
        tap("add_photo_fab")
        addPhoto("Take a photo", Color.BLUE)
        assertTrue(waitUntil { model.information.photos.count { it.state == ImageState.UPLOADED } == 2 })
    }

    @Test
    fun photos() {
        twoPhotos()
        tap("more_icon", index = 0)
        tap("Rename")
        // An empty search text matches the empty rename field; with editable set and the last hit
        // chosen, the field in the topmost dialog gets the title.
        enter("", "Shaft seat")
        tap("Save")
        tap("more_icon", index = 1)
        tap("Delete")
        assertTrue(waitUntil { model.information.photos.map { it.title to it.state } == listOf("Shaft seat" to ImageState.UPLOADED) })
        tap("Back Icon")
        save()

        assertEquals(listOf("Shaft seat"), stored().information.photos.map { it.title })
    }

    @Test
    fun replacePhoto() {
        twoPhotos()
        // The order of the ids follows the order of the adds: the gallery photo first, the camera
        // photo second.
        val (red, blue) = model.information.photos.map { it.id }
        // The new photo takes the second place, uploaded under an id of its own.
        tap("more_icon", index = 1)
        tap("Replace")
        addPhoto("Choose from gallery", Color.WHITE)
        assertTrue(waitUntil { model.information.photos.let { it.size == 2 && it[1].state == ImageState.UPLOADED && it[1].id != blue } })
        assertEquals(red, model.information.photos[0].id)
        tap("Back Icon")
        save()

        assertEquals(model.information.photos.map { it.id }, stored().information.photos.map { it.id })
    }

    @Test
    fun photoUploadFailsAndIsRetried() {
        newReport()
        tap("0 images")
        // A picked file that is no image adds nothing.
        tap("add_photo_fab")
        tap("Choose from gallery")
        val text = File.createTempFile("notes", ".txt", app().cacheDir).apply { writeText("no image") }
        // The result carries a text file, so the gallery path receives content that is not an
        // image.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(text)))
        waitUntil(2) { false }
        assertTrue(model.information.photos.isEmpty())
        // With the session expired the upload fails; logged in again, a retry uploads it.
        auth.setAccessToken("expired")
        auth.setRefreshToken("expired")
        tap("add_photo_fab")
        addPhoto("Choose from gallery", Color.GREEN)
        assertTrue(waitUntil { shows("Failed to upload") })
        logIn()
        // With a single photo, the last match is that photo's menu.
        tap("more_icon")
        tap("Retry")
        assertTrue(waitUntil { shows("Uploaded") })
        assertEquals(ImageState.UPLOADED, model.information.photos.single().state)
    }

    @Test
    fun photoPreview() {
        newReport()
        header("Preview")
        tap("0 images")
        tap("add_photo_fab")
        addPhoto("Choose from gallery", Color.RED)
        tap("add_photo_fab")
        addPhoto("Choose from gallery", Color.BLUE)
        assertTrue(waitUntil { model.information.photos.count { it.state == ImageState.UPLOADED } == 2 })
        tap("Back Icon")
        save()
        // Opened again from the reports list, the report holds thumbnails; the preview fetches each photo.
        val main = open(MainActivity::class.java)
        tap("Reports")
        tap("Preview")
        tap("Information")
        tap("2 images")
        // The first photo must show as red and not blue, the second as blue and not red, judged
        // from the pixel that centre returns.
        for ((index, red) in listOf(true, false).withIndex()) {
            tap("Untitled", index = index)
            assertTrue(waitUntil { centre(main).let { Color.red(it) > 150 == red && Color.blue(it) > 150 != red } })
            tap("Back Icon")
        }
    }

    @Test
    fun notes() {
        newReport()
        tap("Notes")
        // A filled field no longer shows the "Notes" hint: the last one first.
        enter("Notes", "Seat worn on one side", index = 3)
        enter("Notes", "Replace the bearing", index = 0)
        tap("Back Icon")
        save()

        with(stored().information.informationNotes) {
            assertEquals(listOf("Replace the bearing", "", "", "Seat worn on one side"), listOf(assignmentDescription, preparations, execution, observations))
        }
    }

    @Test
    fun shareWithTeam() {
        newReport()
        // Before any change the report is shared only with its author, hence one person.
        tap("Shared with: 1 person")
        assertTrue(shows("Ann Lee (you)"))
        tap("Bob Lee")
        tap("Everyone in the team")
        tap("Back Icon")
        assertTrue(shows("Shared with: 2 people"))
        save()
        // No team was picked, so the saved team is Alpha crew, the team the report started with,
        // and every Alpha member gets edit permission.
        val alpha = users.getTeams().first { it.label == "Alpha crew" }
        with(stored().information.shareOptions) {
            assertEquals(alpha.id, teamId)
            assertTrue(shared)
            assertEquals(alpha.members.map { it.userId }.toSet(), editPermissions.toSet())
        }
        // Once a shared report is saved its view permission is locked: no other is offered. The team can still change.
        tap("Shared with: 2 people")
        assertTrue(disabled("Everyone in the team"))
        assertFalse(shows("Selected members"))
        tap("Alpha crew")
        tap("Beta crew")
        tap("Back Icon")
        // After switching to Beta crew, the count goes back to one person: the members ticked for
        // Alpha do not carry over.
        assertTrue(shows("Shared with: 1 person"))
        assertEquals(users.getTeams().first { it.label == "Beta crew" }.id, model.information.shareOptions.teamId)
    }

    @Test
    fun viewPermissionsDecideWhoSeesTheReport() {
        // Shared with Beta crew, Bob ticked: for selected members only, then for everyone in the team.
        for ((title, permission) in listOf("Pump S" to "Selected members", "Pump E" to "Everyone in the team")) {
            // Both reports are shared with Beta crew and tick BOB; only the view permission
            // differs, and each one is found later by its title.
            newReport()
            header(title)
            tap("Shared with: 1 person")
            tap("Alpha crew")
            tap("Beta crew")
            tap("Bob Lee")
            tap(permission)
            tap("Back Icon")
            save()
        }
        // Bob sees both, and opens and may edit the one for selected members; Cid sees only the one for everyone.
        call { users.initiateLogin(LoginRequestData(BOB, PASSWORD)) }
        val bob = open(MainActivity::class.java)
        click(bob, "Reports")
        node(bob, "Pump E")
        click(bob, "Pump S")
        node(bob, "Selected team members can edit this report.")
        call { users.initiateLogin(LoginRequestData(CID, PASSWORD)) }
        val cid = open(MainActivity::class.java)
        click(cid, "Reports")
        node(cid, "Pump E")
        // Checked without waiting, after node has already found "Pump E" in the loaded list.
        assertTrue(nodes(cid).none { "Pump S" in it.texts() })
    }

    @Test
    fun reportAsset() {
        newReport()
        // Sorted by label, "Alpha crew" comes before "Beta crew", so the destructuring gives the
        // Alpha id first.
        val (alpha, beta) = users.getTeams().sortedBy { it.label }.map { it.id }
        tap("Report header")
        tap("No asset selected")
        tap("Add")
        enter("Asset ID", "P-100")
        enter("Description", "Feed pump")
        // Its photo opens full size.
        tap("Add photo")
        addPhoto("Choose from gallery", Color.RED)
        tap("Untitled")
        assertTrue(waitUntil { centre(screen).let { Color.red(it) > 150 && Color.blue(it) < 100 } })
        tap("Back Icon")
        // The asset is given to Beta crew, and its team then becomes the report's, as the next
        // check shows.
        tap("Alpha crew")
        tap("Beta crew")
        tap("Save")
        // The created asset is the report's, and the report moves to the asset's team.
        assertTrue(waitUntil { model.asset?.assetId == "P-100" })
        assertEquals(beta, model.information.shareOptions.teamId)
        // Removing it sets the default team again.
        tap("remove_asset")
        assertTrue(shows("No asset selected"))
        assertEquals(alpha, model.information.shareOptions.teamId)
        tap("No asset selected")
        tap("P-100")
        assertTrue(waitUntil { model.asset?.assetId == "P-100" })
        tap("Back Icon")
        save()

        assertEquals("P-100", stored().asset?.assetId)
    }

    @Test
    fun saveNewThenUpdate() {
        newReport()
        header("Pump 7")
        save()
        val first = stored()
        assertEquals("Pump 7", first.information.reportHeader.reportTitle)
        assertTrue(waitUntil { shows("Mounting saved") })
        // Nothing changed, nothing to save.
        assertTrue(waitUntil { disabled("Save") })
        header("Pump 8")
        save()

        val second = stored()
        assertEquals(first.id, second.id)
        assertEquals(first.information.reportHeader.reportNumber, second.information.reportHeader.reportNumber)
        // An update keeps the id and the report number and raises the version by one.
        assertEquals("Pump 8" to first.version + 1, second.information.reportHeader.reportTitle to second.version)
    }

    @Test
    fun saveAfterSomeoneElseOffersOverwriteOrCopy() {
        newReport()
        header("Pump 7")
        save()
        val id = model.id!!
        // Writes the stored report back from outside the screen, so the screen's copy is stale and
        // its next save asks whether to overwrite or save a copy.
        fun changedElsewhere() = call { vm.mountingRepository.updateMounting(stored(id), false) }

        changedElsewhere()
        header("Pump 8")
        tap("Save")
        tap("Overwrite")
        assertTrue(waitUntil { stored(id).information.reportHeader.reportTitle == "Pump 8" })
        assertEquals(id, model.id)

        changedElsewhere()
        header("Pump 9")
        tap("Save")
        // Saving as a copy stores the edit under a new id and leaves the first report at "Pump 8".
        tap("Save as copy")
        assertTrue(waitUntil { model.id != id })
        assertEquals("Pump 9", stored().information.reportHeader.reportTitle)
        assertEquals("Pump 8", stored(id).information.reportHeader.reportTitle)
    }

    @Test
    fun pdfExportViewAndShare() {
        newReport()
        header("Pump 7 overhaul")
        // A report that is not saved offers no PDF.
        assertFalse(shows("Create PDF"))
        save()
        for (title in listOf("Pump 7 overhaul", "Pump 8 overhaul")) {
            // The second pass saves a new title first, so the PDF must show the latest saved
            // title, not the first one.
            if (title != "Pump 7 overhaul") { header(title); save() }
            tap("Create PDF")
            // The first tap opens a confirmation; the second, resolving to the last match, presses
            // the button in that topmost window.
            tap("Create PDF")
            val viewer = next(screen) as ComponentActivity
            val bytes = ViewModelProvider(viewer)[PdfViewerViewModel::class.java].pdfBytes
            // Once the bytes are handed to the PDF view, the progress bar goes.
            assertTrue(waitUntil { viewer.findViewById<View>(R.id.progress_bar).visibility == View.GONE })
            // ISO-8859-1 maps each byte to one character, so the binary file decodes without loss;
            // a PDF writes literal strings in parentheses, which is why the title is searched as
            // "(title)".
            val pdf = String(bytes.value!!, Charsets.ISO_8859_1)
            assertTrue(pdf.startsWith("%PDF") && "($title)" in pdf)

            tap("share_pdf")
            // Sharing opens a chooser, and the send intent it offers travels in EXTRA_INTENT.
            val send = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND to "application/pdf", send.action to send.type)
            // The stream behind the shared uri must hold exactly the bytes that the viewer
            // displayed.
            val shared = viewer.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
            assertTrue(shared.contentEquals(bytes.value))
            viewer.finish()
        }
    }
}
