/*
 * Lists profiles as tappable rows, one per MultipleProfileHelper, with the number shown on each
 * row taken from its position. A tap on the photo or the badge goes to profileCallback with the
 * item and an action string telling the two apart. DiffUtil treats items as the same only when
 * they are fully equal, and then compares their selection flag and profile id.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.care.R
import app.core.AppExecutors
import app.databinding.ProfileThermometerBinding

class ThermometerProfileAdapter(
    appExecutors: AppExecutors,
    private val profileCallback: ((MultipleProfileHelper, String) -> Unit)?,
) :
    BindingListAdapter<MultipleProfileHelper, ProfileThermometerBinding>(appExecutors,
        object : DiffUtil.ItemCallback<MultipleProfileHelper>() {
            override fun areItemsTheSame(
                oldItem: MultipleProfileHelper,
                newItem: MultipleProfileHelper,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MultipleProfileHelper,
                newItem: MultipleProfileHelper,
            ): Boolean {
                // Two items with null profiles count as having the same id here.
                return oldItem.selected == newItem.selected && oldItem.profile?.id == newItem.profile?.id
            }
        }
    ) {

    override fun createBinding(parent: ViewGroup): ProfileThermometerBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_thermometer_profile, parent, false
        )
    }


    override fun bind(binding: ProfileThermometerBinding, item: MultipleProfileHelper, position: Int) {
        binding.profileHelper = item
        // Positions start at 0, so the first row is numbered 1.
        binding.profileId = position + 1

        // The photo reports a plain profile click, while the badge below reports an edit request
        // for the same item.
        binding.profileImage.setOnClickListener {
            profileCallback?.invoke(item, "action_profile_click")
        }
        binding.badgeView.setOnClickListener {
            profileCallback?.invoke(item, "action_edit_profile_click")
        }
    }
}
