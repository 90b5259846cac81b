/*
 * Supplies the pages of a ViewPager user guide, where each page pairs a drawable and a text taken
 * from the same index of two parallel lists. The page count comes from the image list alone, so
 * the text list must be at least as long. instantiateItem inflates a page, adds it to the
 * container and returns its root view as the page key, which isViewFromObject matches and
 * destroyItem removes. Two texts are recognized by content and rebuilt as rich text with inline
 * icons placed between string resources. Every other text is shown plain and centred.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.jalbebex.care.R
import app.databinding.ScrollableIconBinding

class UserGuidePagerAdapter(
    private val guideImageList: List<Drawable>,
    private val guideTextList: List<String>
) : PagerAdapter() {
    override fun getCount(): Int {
        return guideImageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by their root view, so a view belongs to a page only when it is the same
        // object that instantiateItem returned.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the root View returned by instantiateItem, which is what makes this cast
        // hold.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent and without attaching, so the root is added to the container
        // only at the end of this method.
        val binding: ScrollableIconBinding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.thermometer_user_guide_pager_item,
            null,
            false
        )
        binding.setIcon(guideImageList[position])

        // The entry is compared case-insensitively against the first fragment of guide 1, so it
        // only selects this layout; the text shown is rebuilt entirely from the sub_1 to sub_4
        // resources.
        if (guideTextList[position].equals(
                container.context?.getString(R.string.thermometer_user_guide_1_sub_1),true
            )
        ) {
            val context = container.context
            val builder = SpannableStringBuilder()
            // On API 21 each icon is appended as its own span; otherwise it is set on a trailing space
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                builder.append(context.getString(R.string.thermometer_user_guide_1_sub_1))
                    .append("\\", ImageSpan(context, R.drawable.ic_thermo_black, 16), 0)
                    .append(context.getString(R.string.thermometer_user_guide_1_sub_2))
                    .append("\\", ImageSpan(context, R.drawable.ic_thermo_user_icon, 16), 0)
                    .append(context.getString(R.string.thermometer_user_guide_1_sub_3))
                    .append("\\", ImageSpan(context, R.drawable.ic_thermo_black, 16), 0)
                    .append(context.getString(R.string.thermometer_user_guide_1_sub_4))
            } else {
                builder.append(context.getString(R.string.thermometer_user_guide_1_sub_1)).append(" ")
                // Example: if sub_1 plus its space is 4 characters long, the span covers index 3
                // to 4, so the icon replaces just the appended space.
                builder.setSpan(
                    ImageSpan(context, R.drawable.ic_thermo_black, 16),
                    builder.length - 1,
                    builder.length,
                    0
                )
                builder.append(context.getString(R.string.thermometer_user_guide_1_sub_2)).append(" ")
                builder.setSpan(
                    ImageSpan(context, R.drawable.ic_thermo_user_icon, 16),
                    builder.length - 1,
                    builder.length,
                    0
                )
                builder.append(context.getString(R.string.thermometer_user_guide_1_sub_3)).append(" ")
                builder.setSpan(
                    ImageSpan(context, R.drawable.ic_thermo_black, 16),
                    builder.length - 1,
                    builder.length,
                    0
                )
                // This last fragment gets a space too but no span, so the text ends with a plain
                // space.
                builder.append(context.getString(R.string.thermometer_user_guide_1_sub_4)).append(" ")
            }
            binding.messageText.text = SpannableString.valueOf(builder)
            // Rich pages are start-aligned, unlike the centred plain pages below.
            binding.messageText.gravity = Gravity.START
        } else if (guideTextList[position].equals(container.context?.getString(R.string.thermometer_user_guide_5_sub_1),true)
        ) {
            // Follows the same pattern as guide 1, with two icons between three fragments.
            val context = container.context
            val builder = SpannableStringBuilder()
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                builder.append(context.getString(R.string.thermometer_user_guide_5_sub_1))
                    .append("\\", ImageSpan(context, R.drawable.avd_forhead_icon, 16), 0)
                    .append(context.getString(R.string.thermometer_user_guide_5_sub_2))
                    .append("\\", ImageSpan(context, R.drawable.avd_memory_icon, 16), 0)
                    .append(context.getString(R.string.thermometer_user_guide_5_sub_3))
            } else {
                builder.append(context.getString(R.string.thermometer_user_guide_5_sub_1)).append(" ")
                builder.setSpan(
                    ImageSpan(context, R.drawable.avd_forhead_icon, 16),
                    builder.length - 1,
                    builder.length,
                    0
                )
                builder.append(context.getString(R.string.thermometer_user_guide_5_sub_2)).append(" ")
                builder.setSpan(
                    ImageSpan(context, R.drawable.avd_memory_icon, 16),
                    builder.length - 1,
                    builder.length,
                    0
                )
                builder.append(context.getString(R.string.thermometer_user_guide_5_sub_3)).append(" ")
            }
            binding.messageText.text = SpannableString.valueOf(builder)
            binding.messageText.gravity = Gravity.START
        } else {
            // Any text matching neither fragment is shown as it is, centred.
            binding.messageText.setText(guideTextList[position])
            binding.messageText.gravity = Gravity.CENTER
        }

        // The adapter, not the ViewPager, is responsible for attaching the page view, so it must
        // be in the container before it is returned.
        container.addView(binding.root)
        return binding.root
    }

    override fun getItemPosition(`object`: Any): Int {
        // Delegates to PagerAdapter's default, which reports every page as unchanged, so
        // notifyDataSetChanged does not rebuild pages that already exist.
        return super.getItemPosition(`object`)
    }
}
