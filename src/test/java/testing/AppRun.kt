// Runs the app as the manifest starts it, under Robolectric: what the host needs before the
// application is created, and the steps tests take through its screens.
package testing

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.Backend
import backend.BackendMain
import com.calnovo.sdk.CalnovoPro
import java.io.File
import java.net.BindException
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

object AppRun {

    /**
     * Call in @Before of a @LazyApplication(ON) test, before the application is created: the key
     * store, the app's log on stdout, and the reader SDK's one-per-process instance cleared (each
     * test creates the application again in the same JVM).
     */
    fun prepare() {
        FakeAndroidKeyStore.install()
        ShadowLog.stream = System.out
        // The field is looked up by name, so renaming it makes every test that calls prepare fail
        // here.
        CalnovoPro::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(CalnovoPro, null)
    }

    /**
     * Read on each access rather than kept, since each test creates its own application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The stand-in backend started on its port; while another test run on this machine holds the
     * port, the start is retried (up to 5 minutes). Stop it in finally.
     */
    fun startBackend(): Backend {
        // The deadline is 300 000 ms, five minutes; with a one-second sleep after each failure,
        // that allows about 300 attempts.
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return Backend.load(BackendMain.dataFile()).start(BackendMain.port())
            } catch (e: BindException) {
                // Past the deadline the last BindException is rethrown; any other exception ends
                // the loop at once.
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(1000)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    fun nextStarted(): Intent {
        var next: Intent? = null
        // Each poll takes the next started intent off Robolectric's queue, so repeated calls
        // return intents in the order they were started.
        assertTrue("nothing started", idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        return next!!
    }

    /**
     * Robolectric runs no service on bind: the service is created and its binder handed to a
     * bindService for Intent(app, type); each service keeps its own binder.
     */
    fun bindService(type: Class<out Service>) {
        val service = Robolectric.buildService(type).create().get()
        val intent = Intent(app, type)
        // The binder is returned only for an intent equal to Intent(app, type), so the app's bind
        // must ask with that intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), service.onBind(intent))
    }

    /** Runs the main looper while background work (network, database) goes on, until done() or the timeout. */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idle() runs every task queued on the main looper, and the sleep after it gives
            // background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * A binding of the started app's Dagger graph, by its member name in DaggerAppComponent's
     * singleton component: a provider field (singletons) or a factory method (unscoped bindings).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> graph(name: String): T {
        val component = (app as dagger.hilt.internal.GeneratedComponentManagerHolder).generatedComponent()
        val field = component.javaClass.declaredFields.firstOrNull { it.name == name }
        // With no field of that name the binding is taken as a method, and getDeclaredMethod
        // throws if neither exists.
        if (field == null) return component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
        val provider = field.apply { isAccessible = true }.get(component)
        // A field holds a provider, whose get() returns the singleton.
        return provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as T
    }

    /** The view and all views under it. */
    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /** Saves what the view draws to target/screenshots/NAME.png. */
    fun screenshot(root: View, name: String) {
        // Width and height are raised to at least 1 because a bitmap can't be made with a zero
        // size, which a view that isn't laid out yet has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and a screenshot with the same name
        // replaces the old file.
        val dir = File("target/screenshots").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
