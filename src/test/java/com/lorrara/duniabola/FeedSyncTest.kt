/*
 * Runs the sync service end to end against feed files written to a temporary folder and served
 * over local HTTP, then checks what reaches the database. recordDbUpdates gives the test a list
 * that DbMaster's listener fills as each category is stored, and AppStart.idleUntil waits on that
 * list while the service's network and database threads work. inDb then reads the stored rows off
 * the main thread. The single test also moves the clock forward to force a second poll, and
 * destroys the service to check that polling stops.
 */
package com.lorrara.duniabola

import android.os.Looper
import com.android.volley.Request
import com.android.volley.RequestQueue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Room refuses queries on the main thread. */
fun <T> inDb(query: MyDatabase.() -> T): T =
        Executors.newSingleThreadExecutor().submit(Callable { DbMaster.dbase!!.query() }).get()

/**
 * Detaches the screens that earlier tests left open, and records whom DbMaster tells: the news or
 * standings category, or "jadwal".
 */
fun recordDbUpdates(): MutableList<String> {
    // Filled in the order DbMaster reports saves, one entry per save, so callers count entries to
    // wait for a particular save.
    val told = mutableListOf<String>()
    // Clearing first drops the listeners that earlier tests' screens attached, so only this
    // recorder hears the saves that follow.
    DbMaster.dbListener.clear()
    DbMaster.attachDbListener(object : DbMaster.DbListener {
        override fun OnNewsCommandUpdate(news: DbMaster.NewsPackage) { told.add(news.cat) }
        override fun OnKlasmenCommandUpdate(klas: DbMaster.KlasmenPackage) { told.add(klas.cat) }
        // A schedule save has no category, so every schedule save records the same word.
        override fun OnJadwalCommandUpdate(jtotal: List<DbMaster.JadwalPackage>) { told.add("jadwal") }
    })
    return told
}

@RunWith(RobolectricTestRunner::class)
class FeedSyncTest {

    /**
     * Builds one item per id, in the order given; the id is the guid and also goes into the title,
     * link and image, so news("b", "a") yields items titled title b, then title a.
     */
    private fun news(vararg items: String, cat: String = "Detik") = "<rss><channel><title>$cat</title><link/><items>" +
            items.joinToString("") { "<item><guid>$it</guid><title>title $it</title><description>d</description><link>http://l/$it</link><image>http://i/$it.png</image></item>" } +
            "</items></channel></rss>"

    @Test
    fun serviceStoresFetchedFeedsPerCategoryAndPollsAgain() {
        // Files go under xml/ because the server resolves each request path against this folder,
        // so a file answers the app URL that ends in the same path.
        val folder = Files.createTempDirectory("feeds").toFile()
        File(folder, "xml").mkdir()
        File(folder, "xml/newsdetik.xml").writeText(news("b", "a"))
        // Zeta comes first and Alfa second, so reading them back in that order shows rows keep
        // file order rather than being sorted by name.
        File(folder, "xml/klasmeninggris.xml").writeText("<klasmen><liga><nama>Inggris</nama><x/><items>" +
                "<item><tim>Zeta</tim><main>2</main><menang>2</menang><seri>0</seri><kalah>0</kalah><poin>6</poin></item>" +
                "<item><tim>Alfa</tim><main>2</main><menang>1</menang><seri>0</seri><kalah>1</kalah><poin>3</poin></item></items></liga></klasmen>")
        File(folder, "xml/jadwalbola.xml").writeText("<jadwal><tanggal><hari dt=\"02/01/2027\"><matches>" +
                "<match><duel>A vs B</duel><time>19:00</time><liga>L</liga><station>S</station></match></matches></hari></tanggal></jadwal>")
        // An empty feed, an empty table and an error page in place of a feed crash nothing.
        File(folder, "xml/newsbolanet.xml").writeText(news(cat = "BolaNet"))
        File(folder, "xml/klasmenspanyol.xml").writeText("<klasmen><liga><nama>Spanyol</nama><x/><items></items></liga></klasmen>")
        File(folder, "xml/newsviva.xml").writeText("<html><body>Service Unavailable</body>")
        // Failures on the Volley, AsyncTask or database threads reach the default handler rather
        // than the test, so they are collected here and checked at the end.
        val crashed = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashed.add(e) }
        AppStart.serveFeeds(folder.toPath())
        val told = recordDbUpdates()
        // Kompas rows left by other tests in the same process would break the later empty-Kompas
        // check, so the category is emptied before the service starts.
        inDb { newsDao().clearNews("Kompas") }

        val service = AppStart.launch().second
        // Only the three categories with rows to check are waited for; the empty and broken feeds
        // are not.
        AppStart.idleUntil { told.containsAll(listOf("Detik", "Inggris", "jadwal")) }

        // Rows come back as b, then a, which is feed order rather than id order.
        assertEquals(listOf("title b", "title a"), inDb { newsDao().findNewsByCategory("Detik") }.map { it.title })
        assertEquals(listOf("Zeta", "Alfa"), inDb { klasmenDao().findKlasmenByCategory("Inggris") }.map { it.tim })
        assertEquals(listOf("A vs B"), inDb { jadwalDao().findJadwalMainByTgl("02/01/2027") }.map { it.duel })
        // The Kompas feed is not served: its request fails and stores nothing.
        assertEquals(listOf<News>(), inDb { newsDao().findNewsByCategory("Kompas") })

        // The rewritten file is what the next poll fetches; advancing the clock three minutes has
        // to reach the service's next scheduled poll.
        File(folder, "xml/newsdetik.xml").writeText(news("c"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        // A second Detik entry shows the re-fetched feed was stored.
        AppStart.idleUntil { told.count { it == "Detik" } == 2 }
        // Only c remains, so a save replaces the category's rows rather than adding to them.
        assertEquals(listOf("c"), inDb { newsDao().findNewsByCategory("Detik") }.map { it.uid })
        // Restored before asserting, so a failed assertion does not leave the collector installed
        // for later tests.
        Thread.setDefaultUncaughtExceptionHandler(previous)
        assertEquals(listOf<Throwable>(), crashed)

        // Once the service is destroyed, it polls no more.
        val queued = mutableListOf<Request<*>>()
        // Every request queued from here on is recorded, so any poll still firing after destroy
        // fails the final assertion.
        VolleyMaster.getRequestQueue().addRequestEventListener { request, event ->
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request)
        }
        service.destroy()
        // Five minutes is more than the three-minute step that was enough for a poll above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(listOf<Request<*>>(), queued)
    }
}
