/*
 * Starts the app, waits until its content area shows more than ten lines of text and then one more
 * second, and prints the window's text and the text of every dialog still showing. It then lays
 * the window out at 480 by 1600 pixels, draws it into a bitmap and writes it as a PNG to
 * target/start-screen.png. The class's native graphics mode is what makes the drawn bitmap hold
 * real pixels.
 */
package dynamic.school

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import dynamic.school.re.zisHetPip2.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): launches the app from its splash screen against the school-server
 * stand-in, prints what the first screen shows and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppDriver() {
    @Test
    fun start() {
        val activity = startApp()
        val content = activity.findViewById<View>(R.id.fragment)
        idleUntil { visibleText(content).lines().size > 10 }
        idle(1000)
        println("=== ${activity.javaClass.simpleName} (server ${server.baseUrl()}) ===")
        print(visibleText(activity.window.decorView))
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("=== dialog ===")
            print(visibleText(it.window!!.decorView))
        }

        val root = activity.window.decorView
        // Measured with EXACTLY specs and laid out at the bitmap's size before drawing, so the
        // views fill the 480 by 1600 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 1600)
        val bitmap = Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${file.absolutePath} ===")
    }
}
