/*
 * Checks the home screen that MainActivity builds: the header slider, the menu tiles, the ad and
 * crash-report start-up, the rotating choice of the first header page, and what each tile and
 * install button opens. Each test launches through home, which first stores the header index that
 * the screen reads from SimpleDB. It then finds header pages through the fragment manager and
 * tiles through the menu's RecyclerView. Clicks are checked through the shadow's queue of started
 * activities, the latest toast, and the device log lines written by the ad, Fabric and Crashlytics
 * classes.
 */
package com.lorrara.duniabola

import android.content.Intent
import android.os.Looper
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * The index has to be stored before the activity is built, since the screen reads it during
     * setup; idling the main looper then runs the work the screen posted.
     */
    private fun home(headerIndex: Int): MainActivity {
        SimpleDB.db.putInt(SimpleDB.Data.INDEX_HEADER.name, headerIndex)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Only tiles the RecyclerView has laid out are its children, so this lists the attached tiles
     * in order.
     */
    private fun tiles(activity: MainActivity): List<View> {
        val menu = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until menu.childCount).map { menu.getChildAt(it) }
    }

    /**
     * Pages are matched by the TITLE_HEAD argument each ImageSlideFragment was created with; first
     * throws when no page has that title.
     */
    private fun headerPage(activity: MainActivity, title: String) = activity.supportFragmentManager.fragments
            .filterIsInstance<ImageSlideFragment>().first { it.arguments.getString(HeadAdv.TITLE_HEAD) == title }.view!!

    @Test
    fun homeShowsHeaderSliderMenuAndAd() {
        // Stores 0 as the header index, which the screen saves onward as 1.
        val activity = home(0)
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals(4, activity.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals(4, activity.findViewById<TabLayout>(R.id.tab).tabCount)
        val header = headerPage(activity, "Dunia Bola").findViewById<ImageView>(R.id.img)
        // The header image arrives through an asynchronous load, so the test waits for a drawable
        // before asserting on it.
        AppStart.idleUntil { header.drawable != null }
        assertNotNull(header.drawable)
        assertEquals(listOf("Berita Bola", "Jadwal TV", "Hasil Bola", "Klasmen Liga"),
                tiles(activity).map { it.findViewById<TextView>(R.id.item_title).text.toString() })
        assertTrue(tiles(activity).all { it.findViewById<ImageView>(R.id.item_img).drawable != null })
        // Exactly one loadAd line means the banner asks for an ad once during the launch.
        assertEquals(listOf("loadAd"), ShadowLog.getLogsForTag("AdView").map { it.msg })
        // Fabric logs each kit's simple class name, so this one line means Crashlytics is the only
        // kit started.
        assertEquals(listOf("started Crashlytics"), ShadowLog.getLogsForTag("Fabric").map { it.msg })
        // Recreated after a rotation, the screen keeps its one restored menu.
        val rotated = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        // Rotation restores the fragments already added; exactly one MainFragment means the screen
        // does not add a second one on top of the restored one.
        assertEquals(1, rotated.supportFragmentManager.fragments.filterIsInstance<MainFragment>().size)
    }

    @Test
    fun eachLaunchShowsTheSavedHeaderAndSavesTheNextWrappingAfterTheLast() {
        // Worked example: with 3 saved and four header pages, the screen opens on page 3 and saves
        // 3 + 1 wrapped to 0 for the next launch.
        assertEquals(3, home(3).findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals(0, SimpleDB.db.getInt(SimpleDB.Data.INDEX_HEADER.name))
        // The next launch reads the 0 just saved, shows page 0 and saves 1.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(0, second.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals(1, SimpleDB.db.getInt(SimpleDB.Data.INDEX_HEADER.name))
    }

    @Test
    fun installButtonIsHiddenOnTheAppsOwnHeaderAndOpensTheStoreOnOthers() {
        val activity = home(0)
        // The page titled with the app's own name hides its install button.
        assertEquals(View.GONE, headerPage(activity, "Dunia Bola").findViewById<View>(R.id.fab).visibility)
        // Any other header page shows the button, and a click on it sends a view intent for that
        // app's store page.
        val fab = headerPage(activity, "Creative Frame Editor").findViewById<FloatingActionButton>(R.id.fab)
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.creativeframe", started.dataString)
    }

    @Test
    fun menuTilesOpenTheirScreensAndTheThirdOnlyNotifies() {
        val activity = home(0)
        // Tiles 0, 1 and 3 each start an activity; each read of nextStartedActivity takes the next
        // recorded intent off the queue, so the names line up with the clicks.
        val opened = listOf(0, 1, 3).map {
            tiles(activity)[it].findViewById<View>(R.id.card_view).performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(NewsActivity::class.java.name, JadwalActivity::class.java.name, KlasmenActivity::class.java.name), opened)
        tiles(activity)[2].findViewById<View>(R.id.card_view).performClick()
        // After the reads above have emptied the queue, null means the third tile started nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals("Will be available soon", ShadowToast.getTextOfLatestToast())
        // The third tile also logs TES through Crashlytics, besides showing its toast.
        assertEquals(listOf("TES"), ShadowLog.getLogsForTag("Crashlytics").map { it.msg })
    }
}
