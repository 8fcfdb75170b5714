/*
 * Renders a user's interests as chips inside the shared section layout. bindInterests clears the
 * content area, inflates a fresh holder and adds one chip per interest before setting the title.
 * hasInterests lets callers skip the section when the list is null or empty.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.EncountersInterestSectionContentBinding
import ru.lorrevio.client.v2.view.inflateLayout
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView.IUserInfo

class InterestsInfoSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdditionalInfoSection(context, attrs, defStyleAttr) {


    /**
     * With attachToRoot false the chip comes back unattached, so the caller decides where it goes;
     * isSelected takes the interestSame flag.
     */
    fun createInterestChip(context: Context, interestTitle: String, interestSame: Boolean): Chip =
            (inflateLayout(R.layout.encounters_interest_chip, attachToRoot = false) as Chip).apply {
                isSelected = interestSame
                text = interestTitle
            }

    fun bindInterests(userInfo: IUserInfo) {
        binding.run {
            // create and fill holder
            sectionContent.removeAllViews()
            val holder = EncountersInterestSectionContentBinding.inflate(LayoutInflater.from(context), sectionContent, true)
            // fill parameters
            userInfo.getProfileDetails()?.interests?.run {
                forEach {
                    holder.interestsLayout.addView(createInterestChip(context, it, interestSame = false))
                }
                setTitle(context.getString(R.string.profile_material_interests_title))
            }
        }
    }


    companion object {

        fun hasInterests(userInfo: IUserInfo) : Boolean = userInfo.getProfileDetails()?.interests?.isNotEmpty() ?: false
    }
}
