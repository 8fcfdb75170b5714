/*
 * Lists up to five visited countries, each with a flag, name and date, and adds a trailing "more"
 * item that counts the rest. getItemCount and getItemViewType both depend on MAX_VISIBLE.
 * Positions 0 to 4 are country rows of type 0, and position 5 is type 1; that position exists only
 * when there are more than five countries. onCreateViewHolder maps the two types to the two
 * holders, which share a base class.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.EncountersUserInfoTripItemBinding
import ru.lorrevio.client.databinding.EncountersUserInfoTripMoreItemBinding
import ru.lorrevio.client.model.api.IVisitedCountry
import ru.lorrevio.client.v2.view.adapters.BaseGenericViewHolder
import kotlin.math.min

internal class TripsSectionAdapter(
    context: Context,
    userInfo: UserInfoView.IUserInfo,
) : RecyclerView.Adapter<TripsSectionAdapter.BasePhotoItemViewHolder>() {

    /**
     * Missing details or a missing list become an empty list, which gives zero items.
     */
    private val countries = userInfo.getProfileDetails()?.visitedCountries ?: arrayListOf()
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        // With 3 countries this gives 3, with 5 it gives 5, and with 8 it gives 5 + 1 = 6, where
        // the sixth item is the "more" entry.
        return min(MAX_VISIBLE, countries.size) + if (countries.size > MAX_VISIBLE) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Position 5 is reached only when getItemCount added the extra item, so type 1 never
        // appears otherwise.
        return if (position == MAX_VISIBLE) 1 else 0
    }

    override fun onBindViewHolder(holder: BasePhotoItemViewHolder, position: Int) {
        // With 8 countries the "more" item at position 5 still receives countries[5], and
        // MoreItemViewHolder ignores it. Null is passed only when a position lies beyond the list.
        if (position in 0 until countries.size) {
            holder.bind(position, countries[position])
        } else {
            holder.bind(position, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePhotoItemViewHolder {
        return when (viewType) {
            0 -> {
                val binding = EncountersUserInfoTripItemBinding.inflate(layoutInflater, parent, false)
                TripItemViewHolder(binding)
            }
            1 -> {
                val binding = EncountersUserInfoTripMoreItemBinding.inflate(layoutInflater, parent, false)
                MoreItemViewHolder(binding)
            }
            else -> throw IllegalStateException("Wrong viewType")
        }
    }

    abstract class BasePhotoItemViewHolder(itemView: View?) : BaseGenericViewHolder<IVisitedCountry>(itemView)

    inner class TripItemViewHolder(private val binding: EncountersUserInfoTripItemBinding) : BasePhotoItemViewHolder(binding.root) {

        override fun bind(position: Int, item: IVisitedCountry?) {
            Glide.with(binding.root.context)
                .load(item?.flagLink)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(binding.flag)
            binding.country.text = item?.name
            binding.date.text = item?.date
        }
    }

    inner class MoreItemViewHolder(private val binding: EncountersUserInfoTripMoreItemBinding) : BasePhotoItemViewHolder(binding.root) {

        override fun bind(position: Int, item: IVisitedCountry?) {
            // Counts against the full list, not the visible rows: 8 countries give 8 - 5 = 3 in
            // the "more" text.
            val hiddenItems = items.size - MAX_VISIBLE
            binding.primaryText.text = binding.root.context.getString(R.string.profile_material_interests_more, hiddenItems)
        }
    }

    /**
     * Exposes the same list the adapter reads from, which MoreItemViewHolder uses to count the
     * hidden items.
     */
    val items: List<IVisitedCountry>
        get() = countries

    companion object {

        private const val MAX_VISIBLE = 5
    }
}
