package ru.lorrevio.client.v2.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Paging of a list: the next page is asked for when the end of the list comes into view. */
@RunWith(AndroidJUnit4::class)
class EndlessRecyclerViewScrollListenerTest {

    @Test
    fun scrollingToTheEndOfALinearListAsksForTheNextPage() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // A list of 20 items scrolled to its last one.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun getItemCount() = 20
            override fun findLastVisibleItemPosition() = 19
        }
        val pages = mutableListOf<Int>()
        val listener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pages += page
            }
        }
        listener.setLoadingEnabled(true)

        listener.onScrolled(RecyclerView(context), 0, 100)

        assertEquals(listOf(1), pages)
    }
}
