/*
 * Checks the news, schedule and standings screens against rows saved directly through DbMaster,
 * plus a few helpers these screens rely on. Before each test, recordDbUpdates installs a fresh
 * recorder in told, and saved waits on it until DbMaster reports the save, so a screen opened
 * afterwards finds the rows stored. The screens fill their lists asynchronously, so helpers such
 * as newsPage wait with AppStart.idleUntil for the expected row count before reading the attached
 * row views. The remaining tests cover the Up button, BlankFragment's listener check,
 * Jadwaltanggal.getLiveType, and how saves replace earlier rows.
 */
package com.lorrara.duniabola

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.support.design.widget.TabLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Replaced before every test, so the counts taken in saved only see this test's saves.
     */
    private lateinit var told: MutableList<String>

    companion object {
        /** The news rows' image, served by the feed stand-in. */
        private val image by lazy {
            // Runs only on the first read of image; the proxy settings it makes send the image
            // host's requests to the local feed server, which serves the file.
            AppStart.serveFeeds(Paths.get("stubs/feeds"))
            "http://newsfeed.example:8080/img/news.png"
        }
    }

    @Before
    fun listen() {
        told = recordDbUpdates()
    }

    /**
     * Counting before the save keeps an entry from an earlier save of the same tag from passing
     * for this one; idleUntil stops after 30 seconds without failing, which leaves the later
     * asserts to fail.
     */
    private fun saved(tag: String, save: () -> Unit) {
        val before = told.count { it == tag }
        save()
        AppStart.idleUntil { told.count { it == tag } > before }
    }

    /**
     * order sets the row's place within its category; title and description are built from uid so
     * the rows can be told apart on screen.
     */
    private fun news(uid: String, cat: String, order: Int) =
            News(uid, cat, "title $uid", "desc $uid", "http://berita.example/$uid", image, order)

    /**
     * Reads one text per attached row, so only rows the RecyclerView has laid out are included.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun tabs(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /**
     * The page is found by the category name in its arguments, then waited on until its list has
     * exactly rows children.
     */
    private fun newsPage(activity: NewsActivity, cat: String, rows: Int): RecyclerView {
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NewsGeneratorFragment>()
                .first { it.arguments.getString(NewsCategory.NAME) == cat }
        AppStart.idleUntil { page.rview.childCount == rows }
        return page.rview
    }

    /**
     * Every row is saved under the first row's category, and the save completes before the screen
     * opens; an empty call fails at rows[0].
     */
    private fun openNews(vararg rows: News): NewsActivity {
        saved(rows[0].cat) { DbMaster.saveNews(rows.toList()) }
        return Robolectric.buildActivity(NewsActivity::class.java).setup().get()
    }

    @Test
    fun newsPagesListTheirCategoryInFeedOrderAndRefreshOnANewFirstItem() {
        // BolaNet is saved first, so the activity opened next holds two categories.
        saved("BolaNet") { DbMaster.saveNews(listOf(news("x", "BolaNet", 0))) }
        val activity = openNews(news("b", "Detik", 0), news("a", "Detik", 1))
        // The tabs keep this fixed order, whichever categories were saved.
        assertEquals(listOf("Detik", "BolaNet", "Kompas", "Vivanews"), tabs(activity.findViewById(R.id.sliding_tabs)))
        val detik = newsPage(activity, "Detik", 2)
        // Rows follow their order field: b at 0 comes before a at 1.
        assertEquals(listOf("title b", "title a"), detik.texts(R.id.news_title))
        assertEquals(listOf("desc b", "desc a"), detik.texts(R.id.news_desc))
        val img = detik.getChildAt(0).findViewById<ImageView>(R.id.news_img)
        // The row's image loads asynchronously from the served file, so the test waits for its
        // drawable.
        AppStart.idleUntil { img.drawable != null }
        assertNotNull(img.drawable)
        // The BolaNet page lists only its own row, x.
        assertEquals(listOf("title x"), newsPage(activity, "BolaNet", 1).texts(R.id.news_title))

        // Saving a list whose first item is still b keeps the same adapter, so the page is not
        // rebuilt even though the list lost a row.
        val shown = detik.adapter
        saved("Detik") { DbMaster.saveNews(listOf(news("b", "Detik", 0))) }
        assertSame(shown, detik.adapter)
        // A new first item, c, makes the page show the new rows; the test waits on the first title
        // because the list changes after the save is reported.
        saved("Detik") { DbMaster.saveNews(listOf(news("c", "Detik", 0), news("b", "Detik", 1))) }
        AppStart.idleUntil { detik.texts(R.id.news_title).firstOrNull() == "title c" }
        assertEquals(listOf("title c", "title b"), detik.texts(R.id.news_title))
    }

    @Test
    fun tappingANewsCardOpensItsLinkInTheWebView() {
        val activity = openNews(news("t", "Detik", 0))
        // The card click starts an activity; that intent then starts NewsContentActivity, which
        // loads the news link into its WebView.
        newsPage(activity, "Detik", 1).getChildAt(0).findViewById<View>(R.id.card_news).performClick()
        val content = Robolectric.buildActivity(NewsContentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("http://berita.example/t", shadowOf(content.findViewById<WebView>(R.id.wview)).lastLoadedUrl)
    }

    @Test
    fun longPressingANewsCardCopiesItsLink() {
        val activity = openNews(news("l", "Detik", 0))
        // A long press copies the card's link to the clipboard and confirms it with a toast.
        newsPage(activity, "Detik", 1).getChildAt(0).findViewById<View>(R.id.card_news).performLongClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://berita.example/l", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The tall screen qualifier lets the RecyclerView lay out all six rows as children at once.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun scheduleShowsADatedSectionPerDayColouredByItsDay() {
        // Formatted the way getLiveType reads dates, so the middle day counts as today.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().time)
        // A past day, today and a far future day, each with one match; each becomes a header row
        // followed by its match row, six rows in all.
        val days = listOf("05/03/2018", today, "01/01/2099").mapIndexed { i, dt ->
            DbMaster.JadwalPackage(dt, listOf(Jadwalmain("duel $i", "19:0$i", "liga $i", "tv $i", dt, 0)), Jadwaltanggal.getLiveType(dt))
        }
        saved("jadwal") { DbMaster.saveJadwal(ArrayList(days)) }
        val rview = Robolectric.buildActivity(JadwalActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rview_jadwal)
        // Rows alternate header and match, so headers sit at even indexes and matches at odd ones.
        AppStart.idleUntil { rview.childCount == 6 }
        val rows = (0 until 6).map { rview.getChildAt(it) }
        // Headers spell out the weekday and the month by name, built from the date string.
        assertEquals("Senin, 05 Maret", rows[0].findViewById<TextView>(R.id.text_header).text.toString())
        assertEquals("Kamis, 01 Januari", rows[4].findViewById<TextView>(R.id.text_header).text.toString())
        // Only today's header shows the live marker.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(0, 2, 4).map { rows[it].findViewById<View>(R.id.livenow).visibility })
        assertEquals(listOf("duel 0", "duel 1", "duel 2"), listOf(1, 3, 5).map { rows[it].findViewById<TextView>(R.id.item_duel).text.toString() })
        // Each match card takes the colour of its day's live type, with past, today and future all
        // differing.
        assertEquals(listOf(Color.WHITE, Color.parseColor("#a4c639"), Color.parseColor("#00BFFF")),
                listOf(1, 3, 5).map { rows[it].findViewById<CardView>(R.id.card_jadwal).cardBackgroundColor.defaultColor })
    }

    @Test
    fun standingsTabsListTheirLeaguesRowsWithRanks() {
        // Spanyol is saved too, so the Inggris page is shown to list only its own league.
        saved("Spanyol") { DbMaster.saveKlasmen(listOf(Klasmen("Sevilla", "1", "0", "1", "0", "", "3", "Spanyol", 0))) }
        saved("Inggris") {
            DbMaster.saveKlasmen(listOf(Klasmen("Leeds", "3", "1", "2", "0", "", "7", "Inggris", 0),
                    Klasmen("Everton", "3", "0", "1", "2", "", "3", "Inggris", 1)))
        }
        val activity = Robolectric.buildActivity(KlasmenActivity::class.java).setup().get()
        assertEquals(listOf("Inggris", "Spanyol", "Itali", "Indonesia", "Jerman"), tabs(activity.findViewById(R.id.sliding_klasmen)))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<KlasmenGeneratorFragment>()
                .first { it.arguments.getString(KlasmenCategory.NAME) == "Inggris" }.rview
        AppStart.idleUntil { page.childCount == 2 }
        // The rank column counts rows from 1 by their place, while the other columns show the
        // fields they are bound to.
        val rows = listOf(R.id.no, R.id.tim, R.id.main, R.id.menang, R.id.draw, R.id.kalah, R.id.poin).map { page.texts(it) }
        assertEquals(listOf(listOf("1", "2"), listOf("Leeds", "Everton"), listOf("3", "3"), listOf("2", "1"),
                listOf("1", "0"), listOf("0", "2"), listOf("7", "3")), rows)
    }

    @Test
    fun upClosesEachScreen() {
        // NewsContentActivity is given a url extra, as a news card click gives it.
        val screens = listOf(Robolectric.buildActivity(NewsActivity::class.java).setup().get(),
                Robolectric.buildActivity(JadwalActivity::class.java).setup().get(),
                Robolectric.buildActivity(KlasmenActivity::class.java).setup().get(),
                Robolectric.buildActivity(NewsContentActivity::class.java,
                        android.content.Intent().putExtra("url", "http://berita.example/u")).setup().get())
        for (screen in screens) {
            // Up is the home menu item; the simple class name labels whichever screen failed to
            // finish.
            shadowOf(screen).clickMenuItem(android.R.id.home)
            assertTrue(screen.javaClass.simpleName, screen.isFinishing)
        }
    }

    /**
     * A host that implements the listener, so that BlankFragment accepts it when attached.
     */
    class BlankHost : AppCompatActivity(), BlankFragment.OnFragmentInteractionListener {
        override fun onFragmentInteraction(uri: Uri) {}
    }

    @Test
    fun blankFragmentInflatesInAListeningHostAndRefusesAnother() {
        val fragment = BlankFragment.newInstance("a", "b")
        val host = Robolectric.buildActivity(BlankHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull(fragment.view)
        val other = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // runCatching returns the expected exception instead of letting it fail the test.
        val error = runCatching {
            other.supportFragmentManager.beginTransaction().add(android.R.id.content, BlankFragment.newInstance("a", "b")).commitNow()
        }.exceptionOrNull()
        // The failure must be a RuntimeException naming the missing listener; error is printed as
        // the message, so a wrong or absent failure reads clearly in the report.
        assertTrue(error.toString(), error is RuntimeException && error.message!!.endsWith("must implement OnFragmentInteractionListener"))
    }

    @Test
    fun liveTypeIsNowForTodayOnlyWithTheDaysAroundIt() {
        val day = Calendar.getInstance()
        val format = SimpleDateFormat("dd/MM/yyyy")
        // The calendar moves cumulatively: -1 gives yesterday, then +1 gives today, then +1 gives
        // tomorrow.
        val types = listOf(-1, 1, 1).map { day.add(Calendar.DAY_OF_MONTH, it); Jadwaltanggal.getLiveType(format.format(day.time)) }
        assertEquals(listOf(Jadwaltanggal.Companion.LiveType.PASS, Jadwaltanggal.Companion.LiveType.NOW, Jadwaltanggal.Companion.LiveType.FUTURE), types)
    }

    @Test
    fun savesReplaceOnlyTheirCategoryAndTheScheduleWhole() {
        // Kompas, then Vivanews, then Kompas again: only k3 remains in Kompas and v1 in Vivanews,
        // so a news save clears only its own category.
        saved("Kompas") { DbMaster.saveNews(listOf(news("k1", "Kompas", 0), news("k2", "Kompas", 1))) }
        saved("Vivanews") { DbMaster.saveNews(listOf(news("v1", "Vivanews", 0))) }
        saved("Kompas") { DbMaster.saveNews(listOf(news("k3", "Kompas", 0))) }
        assertEquals(listOf("k3"), inDb { newsDao().findNewsByCategory("Kompas") }.map { it.uid })
        assertEquals(listOf("v1"), inDb { newsDao().findNewsByCategory("Vivanews") }.map { it.uid })

        // Defaults fill the Klasmen fields not named here; standings follow the same
        // replace-per-category rule.
        saved("Itali") { DbMaster.saveKlasmen(listOf(Klasmen("Roma", cat = "Itali"), Klasmen("Lazio", cat = "Itali", orderklasmen = 1))) }
        saved("Jerman") { DbMaster.saveKlasmen(listOf(Klasmen("Mainz", cat = "Jerman"))) }
        saved("Itali") { DbMaster.saveKlasmen(listOf(Klasmen("Genoa", cat = "Itali"))) }
        assertEquals(listOf("Genoa"), inDb { klasmenDao().findKlasmenByCategory("Itali") }.map { it.tim })
        assertEquals(listOf("Mainz"), inDb { klasmenDao().findKlasmenByCategory("Jerman") }.map { it.tim })

        val first = DbMaster.JadwalPackage("01/02/2020", listOf(Jadwalmain("Old vs Gone", tgl = "01/02/2020")), Jadwaltanggal.Companion.LiveType.PASS)
        val second = DbMaster.JadwalPackage("02/02/2020", listOf(Jadwalmain("New vs Kept", tgl = "02/02/2020")), Jadwaltanggal.Companion.LiveType.PASS)
        // After the second schedule save, neither the first day's date row nor its match is left,
        // so a schedule save replaces both tables whole rather than one date at a time.
        saved("jadwal") { DbMaster.saveJadwal(arrayListOf(first)) }
        saved("jadwal") { DbMaster.saveJadwal(arrayListOf(second)) }
        assertEquals(listOf("02/02/2020"), inDb { jadwalDao().findJadwalTanggal() }.map { it.tgl })
        assertEquals(listOf("New vs Kept"), inDb { jadwalDao().findJadwalMain() }.map { it.duel })
    }
}
