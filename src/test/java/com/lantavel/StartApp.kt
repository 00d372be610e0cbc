/*
 * The start program (run by the README's start command; surefire's default includes skip it in the
 * test run): starts the stand-in wallet server, launches the host app under Robolectric, hands the
 * channel call given by -Dstart.channel, -Dstart.method and -Dstart.args (JSON) to the handler
 * MainActivity registered, follows the screens that open (printing each one's visible texts and
 * saving a PNG of it under target/screens/), and prints the channel's reply.
 */
package com.lantavel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import host.EngineHost
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.WalletServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = WalletServer(Integer.getInteger("wallet.server.port", 8089)).start()
        try {
            testing.DeviceKeyStore.install()
            val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val channel = System.getProperty("start.channel") ?: host.gpayUrl
            val method = System.getProperty("start.method", "eWalletHome")
            val args = JSONObject(System.getProperty("start.args", "{}"))
            if (!args.has("baseUrl")) args.put("baseUrl", server.baseUrl())
            println("[start] wallet server on ${server.baseUrl()}")
            val reply = EngineHost.invoke(host, channel, method, args.toString())
            settle()
            var current: Activity = host
            var screen = 0
            show(current, screen++)
            while (screen < 8) {
                val next: Intent = shadowOf(current).nextStartedActivity ?: break
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                current = Robolectric.buildActivity(cls, next).setup().get()
                settle()
                show(current, screen++)
            }
            println("[start] reply: $reply")
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper until the network callbacks have come back (bounded). */
    private fun settle() {
        val end = System.currentTimeMillis() + java.lang.Long.getLong("start.waitMillis", 4000L)
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: Activity, index: Int) {
        val root = activity.window.decorView
        println("[screen $index] ${activity.javaClass.name}")
        texts(root).forEach { println("    $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/screen-$index-${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    (saved ${file.path})")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
