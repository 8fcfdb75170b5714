/*
 * Builds the adapter on a bare RecyclerView and feeds it two one-item lists in turn through
 * updateData. After each update the list is laid out by hand and the name in every bound row is
 * read, so the test checks that the second list replaces the first.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel.VariantItem

/** The geo choice list: a new list of places replaces the shown rows. */
@RunWith(AndroidJUnit4::class)
class GeoSelectAdapterTest {

    @Test
    fun aNewListWithTheSameFlagsShowsTheNewNames() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Two of the three dispatchers are Unconfined, so work launched on them runs at once on
        // the test thread; the third constructor argument is left null.
        val adapter = GeoSelectAdapter(
            LayoutInflater.from(context),
            Scopes(Dispatchers.Unconfined, Dispatchers.Main, Dispatchers.Unconfined),
            null
        )
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, no old row lingers in a change animation when positions are
            // looked up below.
            itemAnimator = null
            this.adapter = adapter
        }
        fun shown(): List<String> {
            // Drains any work posted to the main thread before measuring. A 600 by 600 exact size
            // is ample for a single row.
            shadowOf(Looper.getMainLooper()).idle()
            val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
            list.measure(spec, spec)
            list.layout(0, 0, 600, 600)
            return (0 until adapter.itemCount).map {
                // Throws if a row for a position was not laid out.
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.choice_name).text.toString()
            }
        }

        adapter.updateData(listOf(VariantItem("Moscow", "1", "RU", "77")), null)
        assertEquals(listOf("Moscow"), shown())

        // Both items share RU. The new list must still replace Moscow with Kazan rather than be
        // treated as unchanged.
        adapter.updateData(listOf(VariantItem("Kazan", "2", "RU", "16")), null)
        assertEquals(listOf("Kazan"), shown())
    }
}
