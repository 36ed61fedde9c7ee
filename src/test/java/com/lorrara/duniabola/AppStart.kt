package com.lorrara.duniabola

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import feedserver.FeedServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/**
 * Starts the app under Robolectric as Android would: App from the manifest, MainActivity launched,
 * and the ServiceMain it asked for run as the host runs it, against the feed stand-in in stubs/.
 * Prints the home screen's texts once the first sync is stored. README: the start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        serveFeeds(Paths.get("stubs/feeds"))
        val stored = mutableListOf<String>()
        DbMaster.attachDbListener(object : DbMaster.DbListener {
            override fun OnNewsCommandUpdate(news: DbMaster.NewsPackage) { stored.add("news ${news.cat}: ${news.nl.size}") }
            override fun OnKlasmenCommandUpdate(klas: DbMaster.KlasmenPackage) { stored.add("standings ${klas.cat}: ${klas.kl.size}") }
            override fun OnJadwalCommandUpdate(jtotal: List<DbMaster.JadwalPackage>) { stored.add("schedule: ${jtotal.size} dates") }
        })
        val home = launch().first.get()
        idleUntil { stored.size >= 10 }
        stored.forEach { println("stored $it") }
        println("home screen:")
        printTexts(home.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    companion object {
        /** Serves folder's files as the feed hosts, and points the app's requests at them. */
        fun serveFeeds(folder: Path) {
            val server = FeedServer.start(0, folder)
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.address.port.toString())
        }

        /** Launches MainActivity and runs the ServiceMain that it started; gives both controllers. */
        fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().let {
            val service = shadowOf(it.get()).nextStartedService
            it to Robolectric.buildService(ServiceMain::class.java, service).create().startCommand(0, 1)
        }

        /**
         * Runs the main looper while Volley's, AsyncTask's and Picasso's threads work, for 30 s at
         * most; the clock moves 50 ms a turn, as Picasso delivers in batches 200 ms apart.
         */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30000
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            } while (!done() && System.currentTimeMillis() < end)
        }
    }
}
