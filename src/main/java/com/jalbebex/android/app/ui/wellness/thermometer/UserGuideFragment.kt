package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.databinding.UserGuideBinding
import app.support2.LifecycleBoundValue
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.UserGuidePagerAdapter
import com.jalbebex.care.R

/**
 * The thermometer's user guide: a pager of pictures and texts, with a page indicator and a skip
 * text that leaves the guide. The resources hold the texts of guides 1 and 5 only, so those are
 * the pages, each with the thermometer picture.
 */
class UserGuideFragment : Fragment() {

    lateinit var mBinding: LifecycleBoundValue<UserGuideBinding>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: UserGuideBinding = DataBindingUtil.inflate(
            inflater, R.layout.thermometer_user_guide_layout, container, false
        )
        mBinding = LifecycleBoundValue(this, binding)
        val picture = ContextCompat.getDrawable(requireContext(), R.drawable.ic_smart_thermometer)!!
        val adapter = UserGuidePagerAdapter(
            listOf(picture, picture),
            listOf(
                getString(R.string.thermometer_user_guide_1_sub_1),
                getString(R.string.thermometer_user_guide_5_sub_1)
            )
        )
        binding.setAdapter(adapter)
        binding.pager.adapter = adapter
        binding.setPage(0)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.setPage(position)
            }
        })
        binding.pageIndicator.setViewPager(binding.pager)
        binding.skipView.setOnClickListener { findNavController().navigateUp() }
        return binding.root
    }
}
