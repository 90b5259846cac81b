/*
 * Pager with one page per title, each page holding an icon, the title as heading and a list of
 * question and answer rows. setInstructions supplies the titles and a parallel list of row lists
 * before pages are built. Page i takes titles[i] and instructionList[i] and hands the rows to
 * AlexaThermometerListAdapter. The inflated root view is both added to the container and returned
 * as the page key, so pages are matched by identity and removed by casting the key back to a View.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import app.databinding.DrawableListBinding
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAlexaItems
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.Device

class AlexaThermometerPagerAdapter(private val context: Context,
                                   private val device: Device?) :
    PagerAdapter() {

    private var mInstructionList: List<List<ThermometerAlexaItems>>? = null
    private var mTitles: List<String>? = null


    /**
     * Only the titles set the page count, so instructionList needs at least as many entries as
     * there are titles.
     */
    override fun getCount(): Int {
        return if (mTitles.isNullOrEmpty()) {
            0
        } else mTitles!!.size
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val dataBinding = DataBindingUtil.inflate<DrawableListBinding>(
            LayoutInflater.from(context),
            R.layout.thermometer_alexa_item,
            container,
            false
        )

        // Picks one of two icons from the device model string; with no device the second icon is
        // used.
        if (device?.getDeviceModel(context) == "^(?i)(MBP75SNT).*$") {
            dataBinding.icon = context.getDrawable(2131232513)
        } else {
            dataBinding.icon = context.getDrawable(2131232511)
        }
        dataBinding.emptyText.text = mTitles!![position]

        // The row list at this position must be an ArrayList at runtime for this cast to succeed.
        val adapter =
            AlexaThermometerListAdapter(
                mInstructionList?.get(position) as ArrayList<ThermometerAlexaItems>,
                context
            )
        dataBinding.listView.adapter = adapter
        dataBinding.listView.setFooterDividersEnabled(false)
        dataBinding.listView.setFastScrollEnabled(true)
        container.addView(dataBinding.root)
        return dataBinding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun setInstructions(
        titles: List<String>,
        instructionList: List<List<ThermometerAlexaItems>>
    ) {
        this.mInstructionList = instructionList
        mTitles = titles
    }
}
