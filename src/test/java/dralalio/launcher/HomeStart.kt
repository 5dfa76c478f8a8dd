/*
 * Calls settle after setup and again after the search, so the home's own work and the command's
 * result are drawn before ScreenshotTaker makes its file. The native graphics mode is what lets
 * that file hold real pixels.
 */
package dralalio.launcher

import android.view.inputmethod.EditorInfo
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.ScreenshotTaker
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn test -Dtest=HomeStart [-Dcommand=TEXT]` starts the home, types TEXT into its
 * search field when given, and writes the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeStart {
    @Test
    fun start() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        // With no -Dcommand the property is null, and the screen is captured as it first settles.
        System.getProperty("command")?.let {
            home.searchField.setText(it)
            home.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle()
        }
        // overwrite = true lets each run replace the last picture; without it, copyTo throws when
        // target/home.png already exists.
        ScreenshotTaker(home).file.copyTo(File("target/home.png"), overwrite = true)
    }
}
