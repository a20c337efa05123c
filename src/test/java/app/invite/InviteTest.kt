/*
 * Checks the invite feature under Robolectric against a MockWebServer. Use cases and the
 * repository must parse the envelope and hit the expected paths and queries. Headers in Common
 * must reach the server, and failures must come back as Left. Binding adapters must set images,
 * backgrounds and visibility. Each test queues responses, calls the code and then inspects the
 * recorded request.
 */
package app.invite

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interceptor.Common
import com.hnly.dfhj.R
import com.hnly.dfhj.business.invite.InviteRepository
import com.hnly.dfhj.entity.Friend
import com.hnly.dfhj.entity.FriendsModel
import com.hnly.dfhj.entity.InviteDataModel
import com.hnly.dfhj.helper.RetrofitHelper
import com.hnly.dfhj.widget.textview.UiTextView
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // This must happen before any repository or service is built, because RetrofitHelper reads
        // the property at create time. url("/") ends in "/", as Retrofit's baseUrl requires.
        System.setProperty("baseUrl", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Common is a process-wide object, so clearing it keeps the URL and token from leaking
        // into later tests.
        System.clearProperty("baseUrl")
        Common.headers.clear()
    }

    /**
     * Responses are served in queue order, one for each request.
     */
    private fun serve(body: String) = server.enqueue(MockResponse().setBody(body))

    @Test
    fun inviteData() {
        serve("""{"code":0,"data":{"inviteImage":"i.png","inviteButton":"b.png"}}""")
        val result = runBlocking { InviteDataUseCase(InviteRepository()).run(Unit) }
        assertEquals(Either.Right(InviteDataModel("i.png", "b.png")), result)
        // takeRequest returns the next recorded request, and its path includes the query string.
        assertEquals("/cooperation/data", server.takeRequest().path)
    }

    @Test
    fun friendsPage() {
        serve("""{"code":0,"data":{"total":1,"list":[{"nickname":"n","avatar":"a","status":0}]}}""")
        val params = hashMapOf<String, Any>("pageIndex" to 1, "pageSize" to 20, "status" to 0)
        val result = runBlocking { FriendsUseCase(InviteRepository()).run(params) }
        assertEquals(Either.Right(FriendsModel(1, listOf(Friend("n", "a", 0)))), result)
        // The three map values must arrive as query parameters in this order.
        assertEquals("/friend/myPrenticeList?pageIndex=1&pageSize=20&status=0", server.takeRequest().path)
    }

    @Test
    fun inviteStatus() {
        serve("""{"code":0,"data":true}""")
        // Gson parses the untyped data true as a Boolean.
        assertEquals(Either.Right(true), runBlocking { InviteStatusUseCase(InviteRepository()).run("1") })
        assertEquals("/cooperation/status?status=1", server.takeRequest().path)
    }

    @Test
    fun bindFriend() {
        Common.headers["token"] = "t"
        serve("""{"code":0,"msg":"ok"}""")
        // This calls the api directly, without the repository, and the envelope has no data. The
        // sign header comes from the second argument, and the token comes from the interceptor.
        val body = RetrofitHelper.create(InviteApi::class.java).bindFriend("m1", "s1").execute().body()!!
        assertEquals(0 to "ok", body.code to body.msg)
        val request = server.takeRequest()
        assertEquals("/friend/bound?masterId=m1", request.path)
        assertEquals("s1" to "t", request.getHeader("sign") to request.getHeader("token"))
    }

    @Test
    fun failuresGiveLeft() {
        // The three queued responses go to the three getInviteData calls in order.
        serve("""{"code":1,"msg":"no"}""")
        serve("""{"code":0,"msg":"empty"}""")
        server.enqueue(MockResponse().setResponseCode(500))
        val repository = InviteRepository()
        assertEquals("no", (repository.getInviteData() as Either.Left).a.message)
        assertEquals("empty", (repository.getInviteData() as Either.Left).a.message)
        // On a 500 status Retrofit gives a null body, so the status message becomes the Left
        // message.
        assertEquals("Server Error", (repository.getInviteData() as Either.Left).a.message)
        // pageSize and status are missing, so the cast fails before any request is sent. The queue
        // is already empty at this point.
        assertTrue(repository.getFriends(hashMapOf("pageIndex" to 1)) is Either.Left)
    }

    @Test
    fun bindings() {
        val context = RuntimeEnvironment.getApplication()
        val image = ImageView(context)
        // A background is set first so the test can see switchInviteImage clear it.
        image.setBackgroundColor(1)
        // An empty url must give the default drawable and no background.
        InviteBindingAdapters.switchInviteImage(image, "")
        assertNull(image.background)
        assertEquals(R.drawable.invite_image_default, shadowOf(image.drawable).createdFromResId)
        val default = image.drawable
        val png = context.resources.openRawResource(R.drawable.invite_image_default).readBytes()
        // The default PNG's bytes are served so the decode succeeds.
        server.enqueue(MockResponse().setBody(Buffer().write(png)))
        InviteBindingAdapters.switchInviteImage(image, server.url("/i.png").toString())
        // The image loads on another thread and posts to the main looper. The loop waits up to
        // about 5 s, 500 rounds of 10 ms, while idling the looper so the posted setImageBitmap
        // runs.
        repeat(500) {
            if (image.drawable === default) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotSame(default, image.drawable)

        val button = UiTextView(context)
        // Both a null and a real url must leave the same yellow shadow background.
        for (url in listOf(null, "b.png")) {
            button.background = null
            InviteBindingAdapters.switchInviteButton(button, url)
            assertEquals(R.drawable.ui_button_yellow_shadow, shadowOf(button.background).createdFromResId)
        }
        // showIfZero must show the view for 0 and make it INVISIBLE otherwise. hideIfNullOrEmpty
        // must make it GONE for null and VISIBLE for a non-empty string.
        InviteBindingAdapters.showIfZero(image, 0)
        assertEquals(View.VISIBLE, image.visibility)
        InviteBindingAdapters.showIfZero(image, 1)
        assertEquals(View.INVISIBLE, image.visibility)
        InviteBindingAdapters.hideIfNullOrEmpty(image, null)
        assertEquals(View.GONE, image.visibility)
        InviteBindingAdapters.hideIfNullOrEmpty(image, "u")
        assertEquals(View.VISIBLE, image.visibility)
    }
}
