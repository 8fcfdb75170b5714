/*
 * Shows a user's free-text about field as the body of a shared info section, with a check that
 * lets callers skip the section when that field is null or empty.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView.IUserInfo

class AboutInfoSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdditionalInfoSection(context, attrs, defStyleAttr) {


    fun bindAboutInfo(userInfo: IUserInfo) {
        // hide unused views
        binding.space.setGone()

        // setup the main content
        binding.title.run {
            setTypeface(null, Typeface.NORMAL)
            // Unlimited lines and no ellipsis let the whole text show, where a title would
            // otherwise be cut short.
            maxLines = Int.MAX_VALUE
            ellipsize = null
            text = userInfo.getProfileDetails()?.about
        }
    }


    companion object {

        fun hasAbout(userInfo: IUserInfo): Boolean = userInfo.getProfileDetails()?.about?.isNotEmpty() ?: false
    }
}
