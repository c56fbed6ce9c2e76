package components

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.core.presentation.extension.showProgress
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppRun

/**
 * The progress dialog that the library and a restore of purchases show: a screen recreated while it
 * shows, as on a rotation, shows it as it was asked for, not cancelable and with its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressDialogFragmentTest {

    @Test
    fun aRecreatedScreenShowsTheSameProgressDialog() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().showProgress(cancelable = false, message = "Restoring")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.get().supportFragmentManager.fragments.single() as ProgressDialogFragment
        assertFalse(dialog.isCancelable)
        assertTrue("message lost", AppRun.views<TextView>(dialog.dialog!!.window!!.decorView).any { it.text.toString() == "Restoring" })
    }
}
