package com.lorrara.duniabola

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun homeShowsFourMenuTiles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val menu = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val titles = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.item_title).text.toString() }
        assertEquals(listOf("Berita Bola", "Jadwal TV", "Hasil Bola", "Klasmen Liga"), titles)
    }
}
