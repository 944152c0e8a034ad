package com.renbevo.vooop

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stand-in backend, then the launcher activity through the
 * Application class, as Android starts the app. Prints what each screen holds and writes a
 * screenshot of it to target/screens/. Not part of the test run (surefire skips this name).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        launch()
        waitUntil("the screen after the splash", 15_000) { nav.currentDestination?.id != R.id.splashFragment }
        settle()
        show(activity.resources.getResourceEntryName(nav.currentDestination!!.id))
    }

    /** Lets the screen's requests to the backend come back and be shown. */
    private fun settle() {
        val end = System.currentTimeMillis() + 1_500
        waitUntil("the screen to settle") { System.currentTimeMillis() > end }
    }

    private fun show(name: String) {
        val root = activity.window.decorView
        println("== screen $name ==")
        visibleTexts().forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.absolutePath}")
    }
}
