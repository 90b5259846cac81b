/*
 * Lists profiles for picking a reading. It binds each MultipleProfileHelper to its row and hands
 * the tapped helper to profileCallback, keeping no selection state of its own.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.MultipleProfileBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.care.R

class ReadingProfileAdapter(
    appExecutors: AppExecutors,
    private val profileCallback: ((MultipleProfileHelper) -> Unit)?
) :
    BindingListAdapter<MultipleProfileHelper, MultipleProfileBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<MultipleProfileHelper>() {
            override fun areItemsTheSame(
                oldItem: MultipleProfileHelper,
                newItem: MultipleProfileHelper,
            ): Boolean {
                // Identity and content both rest on MultipleProfileHelper's equals, so a row is
                // only rebound or replaced when the helper is unequal to the old one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MultipleProfileHelper,
                newItem: MultipleProfileHelper,
            ): Boolean {
                return oldItem == newItem
            }
        },
    ) {


    override fun bind(binding: MultipleProfileBinding, item: MultipleProfileHelper, position:Int) {
        binding.setHelper(item)
        // The listener captures this bind's item, so each rebind replaces it with one for the
        // row's current helper.
        binding.root.setOnClickListener { view -> onItemClicked(this@ReadingProfileAdapter, item, view) }
    }

    override fun createBinding(parent: ViewGroup): MultipleProfileBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_reading_profile,
            parent,
            false
        )
    }

    companion object{
        fun onItemClicked(obj: ReadingProfileAdapter, item: MultipleProfileHelper, view: View) {
            // With a null callback the tap does nothing.
            obj.profileCallback?.invoke(item)
        }
    }


}
