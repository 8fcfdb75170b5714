package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mamba.lite.R
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import ru.lorrevio.client.v3.ui.search.SearchFragment

/**
 * The home screen's pages, numbered as HomeScreensType and the home tabs number them: search (0)
 * and encounters (1). Only the page on screen is resumed.
 */
class HomePagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    @Suppress("UNUSED_PARAMETER") containerId: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> SearchFragment.create()
        else -> EncountersFragment.create()
    }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.app_menu_search else R.string.app_menu_encounters)
}
