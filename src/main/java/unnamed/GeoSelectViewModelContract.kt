package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel.VariantItem

/**
 * The place search of the geo choice: it takes the screen's arguments, searches places by typed
 * text and gives the places found as geo variants.
 */
interface GeoSelectViewModelContract {

    fun initWith(arguments: Bundle?)

    fun search(text: String)

    fun autoCompleteResults(): LiveData<List<VariantItem>>

    /** Whether the rows show their selection marks (a list of several chosen places). */
    fun isMultiSelect(): Boolean
}
