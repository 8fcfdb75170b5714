package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject
import com.mamba.lite.R
import ru.lorrevio.client.core_module.promocode.IPromoCode

/**
 * Builds the registration cascade's promo code line: the applied code, shown above a step's content.
 */
class CascadeUiFactory @Inject constructor() {

    fun createView(parent: ViewGroup, promoCode: IPromoCode?): View =
        TextView(parent.context).apply {
            text = context.getString(R.string.registration_promo_code_applied, promoCode?.promoCode.orEmpty())
        }
}
