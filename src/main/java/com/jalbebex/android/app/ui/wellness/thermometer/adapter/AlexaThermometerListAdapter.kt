/*
 * Fills each row of a list with the question and answer of one ThermometerAlexaItems entry,
 * reusing recycled rows through a ViewHolder kept in the row's tag.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAlexaItems
import com.jalbebex.care.R

class AlexaThermometerListAdapter(
    private val dataSet: ArrayList<ThermometerAlexaItems>,
    internal var mContext: Context
) :
    ArrayAdapter<ThermometerAlexaItems>(mContext, R.layout.thermometer_alexa_list_item, dataSet) {
    private var lastPosition = -1

    class ViewHolder {
        internal var userText: TextView? = null
        internal var alexaText: TextView? = null
    }

    /**
     * A new row is inflated, and its two TextViews are looked up once and cached in a holder set
     * as the row's tag. A recycled convertView hands its holder back from the tag, so only the
     * texts are reassigned.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val alexaItem = getItem(position)
        val viewHolder: ViewHolder
        val result: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            result = inflater.inflate(R.layout.thermometer_alexa_list_item, parent, false)

            viewHolder.userText = result.findViewById<View>(R.id.user_text) as TextView
            viewHolder.alexaText = result.findViewById<View>(R.id.alexa_text) as TextView

            result.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            result = convertView
        }

        // A null item leaves both texts set to null.
        viewHolder.userText!!.text = alexaItem?.question
        viewHolder.alexaText!!.text = alexaItem?.answer
        return result
    }

}
