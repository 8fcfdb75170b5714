/*
 * Base view for profile info sections: it inflates a shared layout into itself and exposes the
 * binding so subclasses can fill its title, spacer and content views.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.lorrevio.client.databinding.EncountersUserInfoSectionBinding

open class AdditionalInfoSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated once at construction and attached directly to this frame.
     */
    val binding: EncountersUserInfoSectionBinding = EncountersUserInfoSectionBinding.inflate(LayoutInflater.from(context), this, true)


    fun setTitle(title: String) {
        binding.title.setText(title)
    }
}
