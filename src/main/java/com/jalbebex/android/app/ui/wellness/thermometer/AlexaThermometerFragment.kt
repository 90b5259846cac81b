/*
 * Shows a dialog that pages through Alexa question-and-answer help: three pages of two items each,
 * with page titles from a string array. onCreateView inflates the binding, stores it in mBinding,
 * fills the pager and starts the binding's showIndicator flag at false. The page-change listener
 * then sets that flag to true only while the last title's page is selected. onStart sizes the
 * dialog window from the display metrics and turns off dismissal by outside touch, so tapping the
 * page title is what dismisses it.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.AlexaThermometerPagerAdapter
import com.jalbebex.care.R
import app.databinding.PageIndicatorBinding
import app.di.SyncMarker

class AlexaThermometerFragment : DialogFragment(), SyncMarker {

    /**
     * Lazy, so the arguments are read on first use in populatePagerView; requireArguments throws
     * if the fragment was created without arguments.
     */
    private val deviceRegID: String by lazy {
        AlexaThermometerFragmentArgs.fromBundle(requireArguments()).registrationID
    }
    private val dashboardHelper: ThermometerDashboardHelper by lazy { ThermometerDashboardHelper() }

    /**
     * Assigned in onCreateView and dereferenced with !! in isHintCompleted, so any call before
     * onCreateView throws.
     */
    private var mBinding: PageIndicatorBinding? = null
    private fun populatePagerView(binding: PageIndicatorBinding) {
        // The last-page check in onPageSelected uses titles.size, so this array needs one entry
        // per page in mInstructions (three here).
        val titles: MutableList<String> =
            mutableListOf(*resources.getStringArray(R.array.thermometer_alexa_titles))
        val mInstructions: MutableList<List<ThermometerAlexaItems>> = ArrayList()
        val thermometerHelpData1: MutableList<ThermometerAlexaItems> = ArrayList()
        val thermometerHelpData2: MutableList<ThermometerAlexaItems> = ArrayList()
        val thermometerHelpData3: MutableList<ThermometerAlexaItems> = ArrayList()
        thermometerHelpData1.add(
            ThermometerAlexaItems(
                getString(R.string.alexa_question_1),
                getString(R.string.alexa_answer_1)
            )
        )
        thermometerHelpData1.add(
            ThermometerAlexaItems(
                getString(R.string.alexa_question_2),
                getString(R.string.alexa_answer_2)
            )
        )
        thermometerHelpData2.add(
            ThermometerAlexaItems(
                getString(R.string.alexa_question_3),
                getString(R.string.alexa_answer_3)
            )
        )
        thermometerHelpData2.add(
            ThermometerAlexaItems(
                getString(R.string.alexa_question_4),
                getString(R.string.alexa_answer_4)
            )
        )
        thermometerHelpData3.add(
            ThermometerAlexaItems(
                getString(R.string.alexa_question_5),
                getString(R.string.alexa_answer_5)
            )
        )
        thermometerHelpData3.add(
            ThermometerAlexaItems(
                getString(R.string.alexa_question_6),
                getString(R.string.alexa_answer_6)
            )
        )
        // The add order sets the page order: questions 1–2 on page 0, 3–4 on page 1 and 5–6 on
        // page 2.
        mInstructions.add(thermometerHelpData1)
        mInstructions.add(thermometerHelpData2)
        mInstructions.add(thermometerHelpData3)
        // The registration ID from the arguments is resolved to a model ID, which is handed to the
        // adapter together with the pages.
        val device = dashboardHelper.getDeviceModelID(requireContext(), deviceRegID)
        val pagerAdapter = AlexaThermometerPagerAdapter(requireContext(), device)
        pagerAdapter.setInstructions(titles, mInstructions)
        val pager = binding.pager
        pager.adapter = pagerAdapter
        binding.indicator.setViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With three titles, selecting position 2 passes true, and swiping back to
                // position 1 passes false again.
                isHintCompleted(titles.size - 1 == position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun isHintCompleted(completed: Boolean) {
        mBinding!!.setShowIndicator(completed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<PageIndicatorBinding>(
            inflater,
            R.layout.fragment_alexa_instruction,
            container,
            false
        )
        mBinding = binding
        populatePagerView(binding)
        // This acts on the host activity's window; the dialog's own outside-touch setting is
        // applied in onStart.
        requireActivity().setFinishOnTouchOutside(false)
        // Starts false because ViewPager does not call onPageSelected for the initial page, so the
        // flag only turns on after reaching the last page.
        mBinding!!.setShowIndicator(false)
        mBinding!!.pageTitle.setOnClickListener { onGetStarted() }
        return mBinding!!.root
    }

    fun onGetStarted() {
        dialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, in which case no sizing is
        // done.
        if (dialog != null && dialog?.window != null) {
            val window = (dialog as Dialog).window
            val layoutParams = window!!.attributes
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                // For a 1080×2340 display, the window becomes 972 px wide and 1638 px tall (90%
                // and 70%).
                layoutParams.width = (displayMetrics.widthPixels * .9).toInt()
                layoutParams.height = (displayMetrics.heightPixels * .70).toInt()
                dialog?.window!!.attributes = layoutParams
            }
            // A transparent background means the default dialog frame is not drawn behind the
            // inflated layout.
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }
}
