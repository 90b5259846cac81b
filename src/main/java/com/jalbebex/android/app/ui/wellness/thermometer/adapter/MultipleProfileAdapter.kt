/*
 * Lists profile rows whose selection state lives in each MultipleProfileHelper's selected flag.
 * With isFromDashBoard true, tapping the row toggles that flag and sets the checkbox to match.
 * Otherwise the tap goes to profileCallback and selection is left alone. The checkbox's own click
 * toggles the flag in either mode.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.ProfileRegistrationBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.care.R

class MultipleProfileAdapter(
    appExecutors: AppExecutors,
    private val isFromDashBoard : Boolean,
    private val profileCallback: ((MultipleProfileHelper)->Unit)?
) :
    BindingListAdapter<MultipleProfileHelper, ProfileRegistrationBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<MultipleProfileHelper>() {
            override fun areItemsTheSame(
                oldItem: MultipleProfileHelper,
                newItem: MultipleProfileHelper,
            ): Boolean {
                // The ID comparison is null-safe, so two helpers with null profiles count as the
                // same item.
                return oldItem.profile?.getID() == newItem.profile?.getID()
            }

            override fun areContentsTheSame(
                oldItem: MultipleProfileHelper,
                newItem: MultipleProfileHelper,
            ): Boolean {
                // A change in selection, id, name or picture path counts as changed content, so
                // the row rebinds when any of them differs.
                return oldItem.selected == newItem.selected
                        && oldItem.profile?.getID() == newItem.profile?.getID()
                        && oldItem.profile?.getName() == newItem.profile?.getName()
                        && oldItem.profile?.getPicturePath() == newItem.profile?.getPicturePath()
            }
        },
    ) {



    override fun bind(binding: ProfileRegistrationBinding, item: MultipleProfileHelper, position:Int) {
        binding.setProfileResponse(item.profile)
        binding.setAgreed(isFromDashBoard)
        binding.setChecked(item.selected)
        binding.chkBox.setOnClickListener { view -> onCheckClicked(item, view) }
        binding.root.setOnClickListener { view -> onItemClicked(this@MultipleProfileAdapter, item, binding, view) }
    }

    override fun createBinding(parent: ViewGroup): ProfileRegistrationBinding {
      return DataBindingUtil.inflate(
          LayoutInflater.from(parent.context),
          R.layout.baby_profile_row,
          parent,
          false
      )

    }

    companion object {
        fun onCheckClicked(obj:MultipleProfileHelper,view: View){
            // The checkbox has already flipped its own checked state on click, and this keeps the
            // helper's flag in step with it.
            obj.selected = obj.selected.not()
        }

        fun onItemClicked(
            obj: MultipleProfileAdapter,
            item:MultipleProfileHelper,
            binding: ProfileRegistrationBinding,
            view: View
        ) {
            if(obj.isFromDashBoard){
                // Row taps don't reach the checkbox, so the flag is flipped here and the checkbox
                // set from it. For example, selected false becomes true and the box is checked.
                item.selected=item.selected.not()
                binding.chkBox.isChecked=item.selected
            }else{
                obj.profileCallback?.invoke(item)
            }
        }
    }

}
