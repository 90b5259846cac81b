/*
 * Shows one fever cycle or medication history as a trend list, plus a chart for share_both, and on
 * the button renders off-screen copies of those views into a PDF and opens a send chooser. Data
 * flows from the navigation arguments to the profile observer, which sets the name and age and
 * then loads the cached readings. Those readings feed the on-screen chart and the list adapter. On
 * the button, proceedPdfCreation sizes the page, and createPDF asks preparePDFDocument for page
 * views and starts PdfGenerator with this fragment as the callback. pdfGenerationSuccess then
 * shares the file at the path createPDF stored, and below Android Q a storage-permission step
 * comes before all of this.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import app.di.SyncMarker
import app.config.MediaStorage
import javax.inject.Inject
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.common.DialogHelper
import android.os.Environment
import pdf.PdfGenerator
import app.config.LoadingDialog
import app.databinding.FragmentTemperatureTrendShareBinding
import app.support2.LifecycleBoundValue

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Share screen that renders a fever cycle or medication history into a PDF and hands it to a share
 * chooser. It acts as its own PdfGenerator callback, so the result arrives in pdfGenerationSuccess
 * or pdfGenerationFailure.
 */
class TemperatureTrendShareFragment : TemperatureMedicationMergeFragment(), SyncMarker,
    PdfGenerator.PdfCallback {
    /**
     * Each of the three arguments is parsed lazily from the same bundle on first access. A
     * shareDataType of "share_both" selects the temperature flow; any other value takes the
     * medicine-only branches.
     */
    private val feverCycleData by lazy { TemperatureTrendShareFragmentArgs.fromBundle(requireArguments()).item }
    private val shareType by lazy { TemperatureTrendShareFragmentArgs.fromBundle(requireArguments()).shareType }
    private val shareDataType by lazy { TemperatureTrendShareFragmentArgs.fromBundle(requireArguments()).itemType }
    @Inject
    lateinit var mFileUtils: MediaStorage
    /**
     * Set in onCreateView; every other method reaches the binding through its value, so they can
     * run only after the view has been created.
     */
    lateinit var mBinding: LifecycleBoundValue<FragmentTemperatureTrendShareBinding>
    /**
     * Filled by the data observer in getTemperatureList. proceedPdfCreation checks isInitialized
     * before the chart-based paths, while prepareChartDocument reads it directly.
     */
    private lateinit var temperatureList: List<TemperatureMedicationDataClass>
    lateinit var adapter: TemperatureTrendListAdapter
    private var profName: String? = null
    /**
     * Assigned in the profile observer before getTemperatureList is called, so whenever
     * temperatureList is set, profileAge is set too.
     */
    private lateinit var profileAge: ChildAge
    /**
     * Page size in PDF units, rewritten by proceedPdfCreation before every createPDF. In the
     * share_both chart paths the width only grows, so a larger width from an earlier share is
     * kept.
     */
    private var pdfActualWidth = 2000.0
    private var pdfActualHeight = 2000.0
    /**
     * Middle part of the share_both file name.
     */
    private var fileNameText: String = "fever_cycle"
    /**
     * Written by createPDF and read by pdfGenerationSuccess, so it always names the most recently
     * requested file.
     */
    private var filePath: String = ""
    /**
     * These three labels serve as the file name suffix and as the analytics value in createPDF.
     */
    private val list = "list"
    private val chart = "chart"
    private val both = "list+chart"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding =
            DataBindingUtil.inflate<FragmentTemperatureTrendShareBinding>(
                inflater,
                R.layout.fragment_temperature_trend_share,
                container,
                false
            )
        // Lets the binding observe LiveData with this fragment's lifecycle.
        dataBinding.lifecycleOwner = this
        dataBinding.chart.setEnabled(false)
        dataBinding.chart.setClickable(false)
        mBinding = LifecycleBoundValue(this, dataBinding)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be an AppCompatActivity and, below, a MainActivity; either cast throws
        // ClassCastException otherwise.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(mBinding.value.toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        val mainActivity = requireActivity() as MainActivity
        // Hides the host's bottom and top views for this screen; nothing in this fragment shows
        // them again.
        mainActivity.toggleFlavourBottomView(false)
        mainActivity.toggleTopView(false)
        mBinding.value?.let {
            it.setTitle(feverCycleData.displayText)
            it.setUnit(shareType)
            it.setValue(shareDataType)
        }
        // Created before getProfileDetails runs, because the profile observer passes the age to
        // it.
        adapter = TemperatureTrendListAdapter(executors, isCelsiusUnit, null)
        mBinding.value.setTrendAdapter(adapter)
        getProfileDetails()

        // Below API 29 the write permission is checked first; on 29 and above, or once granted,
        // the PDF is built directly. A null context makes the click do nothing.
        mBinding.value.button.setOnClickListener {
            context?.let {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    askForPermission(true)
                } else {
                    proceedPdfCreation()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onOptionsItemSelected and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // This first access creates feedBackUtil, capturing the context available at that moment.
        feedBackUtil.checkAndShowFeedback()
    }

    /**
     * Starts the load chain: the profile LiveData delivers name and age, then getTemperatureList
     * runs. Each profile emission repeats the whole chain.
     */
    private fun getProfileDetails() {
        super.getProfileDetails(feverCycleData.profileID)
            .observe(viewLifecycleOwner, Observer { profileDetails ->
                profName = profileDetails.name
                mBinding.value.setSubtitle(profileDetails.name)
                // Age is stored before the readings are requested, because the chart and the fever
                // range legend read profileAge.
                profileAge = NorleRaUtils.calculateAgeFromBirthDate(profileDetails.dob)
                adapter.setProfileAge(profileAge)
                getTemperatureList()
            })
    }

    private fun getTemperatureList() {
        // The dialog is not cancelable and is dismissed only when a non-null list arrives.
        LoadingDialog.show(
            context, getString(R.string.please_wait), false
        )
        // Reads only the cache. The fever cycle item is passed only for share_both, null
        // otherwise.
        super.getTemperatureMedicationCombinedData(
            feverCycleData.profileID, TrackerUtil.ResponseType.CACHE_ONLY,
            if (shareDataType == "share_both") feverCycleData else null,
            shareDataType
        )
            .observe(viewLifecycleOwner, {
                it?.let {
                    LoadingDialog.dismiss()
                    temperatureList = it
                    // The chart is drawn only in the share_both flow; the list is updated in both
                    // flows.
                    if (shareDataType == "share_both") {
                        updateGraphData(temperatureList)
                    }
                    updateTemperatureList(temperatureList)
                }
            })
    }

    private fun updateStatus(status: Status) {
        mBinding.value.setStatus(status)
    }

    private fun updateTemperatureList(temperatureList: List<TemperatureMedicationDataClass>) {
        // The prepared rows go to both the view model and the adapter, and
        // prepareShareListDocument later renders the adapter's rows into the PDF.
        dataHelper.prepareTrendList(temperatureList, 4, 3).observe(viewLifecycleOwner) {
            viewModel.setTrendsList(it)
            adapter.submitList(it)
        }
    }

    private fun updateGraphData(temperatureList: List<TemperatureMedicationDataClass>) {
        // Only readings with a temperature are charted, in ascending timeStamp order.
        // setDefaultSelection gets the same filtered, sorted list, so its index refers to the same
        // ordering.
        dataHelper.populateChart(
            requireContext(), mBinding.value.chart, isCelsiusUnit, profileAge,
            temperatureList.filter { it.temperature != null }.sortedBy { it.timeStamp }, true
        )
        setDefaultSelection(temperatureList.filter { it.temperature != null }
            .sortedBy { it.timeStamp })

        // Handler() uses the calling thread's looper. After one second, and only while the
        // fragment is still added, MPAndroidChart's zoom multiplies the current scale: 0.25 on x
        // shows four times the x range around the content center, and y is unchanged.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (isAdded) {
                    mBinding.value.chart.zoom(
                        0.25f,
                        1f,
                        mBinding.value.chart.viewPortHandler.contentCenter.x,
                        mBinding.value.chart.viewPortHandler.contentCenter.y
                    )
                    mBinding.value.chart.invalidate()
                }
            }

        }, 1000)
    }

    /**
     * Picks the index of the highest temperature and highlights it on dataset 0. For temperatures
     * 37.2, 38.5, 38.5, 38.1 it picks index 1, because the strict comparison keeps the first
     * maximum. An empty list gives null and a single entry gives 0, and both end up at x 0.
     */
    private fun setDefaultSelection(data: List<TemperatureMedicationDataClass>) {
        val maxIndex = when {
            data.isEmpty() -> {
                null
            }
            data.size == 1 -> {
                0
            }
            else -> {
                var maxIndex = 0
                // A null temperature counts as 0.0, although the caller passes only non-null ones.
                var maxValue: Double = data[0]?.temperature?.toDouble() ?: 0.0
                for (i in 1 until data.size) {
                    val data = data[i]?.temperature?.toDouble() ?: 0.0
                    if (java.lang.Double.compare(maxValue, data) < 0) {
                        maxIndex = i
                        maxValue = data
                    }
                }
                maxIndex
            }
        }
        // (maxIndex ?: 0) < 1 maps null and 0 to 0f; any other index becomes the highlight x
        // value, with y 0.
        mBinding.value.chart.highlightValues(
            arrayOf<Highlight>(
                Highlight(
                    if (maxIndex ?: 0 < 1) 0f else maxIndex?.toFloat() ?: 0f,
                    0f,
                    0
                )
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // 4144 is the request code sent by askForPermission. A grant builds the PDF. A denial
        // while no rationale may be shown leads to the settings dialog. A denial while a rationale
        // is still allowed does nothing until the button is tapped again.
        if (requestCode == 4144) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedPdfCreation()
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    askForPermission(false)
                }

            }
        }
    }

    /**
     * Derives the page size from the loaded data, then always calls createPDF.
     */
    private fun proceedPdfCreation() {
        if (shareDataType == "share_both") {
            if (shareType == "share_all" || shareType == "chart_page_share") {
                // Returns without any message if the readings have not loaded, since the chart
                // document needs them.
                if (!::temperatureList.isInitialized) return
                // Widen the page so each temperature entry gets 72 units, scaled 1.5x for readability
                val pdfRequiredWidth =
                    temperatureList.filter { it.temperature != null }.size * 72 * 1.5
                // Example for share_all: 30 charted readings give 30 × 72 × 1.5 = 3240, which
                // exceeds 2000 and becomes the width; 10 trend rows give a height of 10 × 200 +
                // 2000 = 4000.
                if (pdfRequiredWidth > pdfActualWidth) {
                    pdfActualWidth = pdfRequiredWidth
                }
                when (shareType) {
                    "share_all" -> pdfActualHeight =
                        (viewModel.allTrendsData.size * 200 + 2000).toDouble()
                    "chart_page_share" -> pdfActualHeight = 2000.0
                }
            } else {
                // share_both list-only pages use width 2000 and a height of 500 plus 200 per trend
                // row, matching the 200-unit row step in prepareShareListDocument.
                pdfActualWidth = 2000.0
                pdfActualHeight =
                    (viewModel.allTrendsData.size * 200 + 500).toDouble()
            }
        } else {
            // Page width used for medicine-only shares
            pdfActualWidth = 896.4000000000001
            pdfActualHeight =
                (viewModel.allTrendsData.size * 200 + 500).toDouble()
        }
        createPDF()
    }

    /**
     * Called by PdfGenerator once the file at filePath has been written.
     */
    override fun pdfGenerationSuccess() {
        updateStatus(Status.SUCCESS)
        // Passes this key to feedBackUtil after each successful share.
        feedBackUtil.increaseFeedBackCount("prefs.user.feedback_share")

        // getUriForFile throws IllegalArgumentException unless the authority matches a
        // FileProvider declared for the app and the file lies under one of its configured paths.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.jalbebex.care.fileprovider", File(filePath)
        )

        // The content URI is offered as a stream with MIME type application/pdf through a chooser
        // titled by a string resource.
        val intent = Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        startActivity(
            Intent.createChooser(
                intent, resources.getString(R.string.shar_doc_using)
            )
        )
    }

    override fun pdfGenerationFailure(e: Exception) {
        // Sets ERROR status and shows a long toast; nothing is shared.
        updateStatus(Status.ERROR)
        Toast.makeText(
            context, getString(R.string.retry),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * With true, the dialog button requests the permission with code 4144. With false, it opens
     * app settings, the remaining route once the system no longer shows its prompt.
     */
    private fun askForPermission(showRationale: Boolean) {
        DialogHelper.showPermissionDialogSimple(
            context,
            resources.getString(R.string.require_storage_permission_title),
            resources.getString(R.string.require_write_storage_description),
            resources.getString(R.string.require_location_access_btn),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DialogHelper.dismissCurrentDialog()
                    if (showRationale) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            4144
                        )
                    } else {
                        DialogHelper.openAppSettings(requireActivity())
                    }
                }
            })
    }

    /**
     * Requires proceedPdfCreation to have set the page size first, because preparePDFDocument
     * sizes its views from pdfActualWidth. The PdfGenerator instance is shared and created on first
     * use.
     */
    private fun createPDF() {
        // LOADING status stays until one of the two callbacks sets SUCCESS or ERROR.
        updateStatus(Status.LOADING)
        if (PdfGenerator.instance == null) {
            // The return value is discarded; the instance is then read back from
            // PdfGenerator.instance.
            PdfGenerator.getInstance()
        }
        val pdfCreator = PdfGenerator.instance
        val recyclerView = mBinding.value.recyclerView
        val documentList = preparePDFDocument(recyclerView, shareType)
        // list_page_share maps to list and chart_page_share to chart; any other value, share_all
        // included, maps to list+chart.
        val typeValue = when (shareType) {
            "list_page_share" -> list
            "chart_page_share" -> chart
            else -> both
        }
        // share_both logs a plan event with "both" for the combined type, otherwise list or chart;
        // medicine-only shares log one simple event.
        if (shareDataType == "share_both") {
            if (typeValue == both) {
                hubbleAnalyticsManager.logPlanEvent("tr_temperature_share", "both", null)
            } else {
                hubbleAnalyticsManager.logPlanEvent("tr_temperature_share", typeValue, null)
            }
        } else {
            hubbleAnalyticsManager.logSimpleEvent("tr_medication_share")
        }

        // For share_both with chart_page_share the result is "<profile
        // name>_fever_cycle_<displayText without spaces>_chart.pdf". A medicine-only share gives
        // "<profile name>_<medicine_tracker text>.pdf".
        val fileName =
            if (shareDataType == "share_both") "${profName}_$fileNameText" +
                    "_${feverCycleData.displayText.removeSpacesInFileName()}_$typeValue.pdf" else "${profName}_${getString(R.string.medicine_tracker)}.pdf"
        // The file goes under the app's external Downloads directory from getExternalFilesDir. The
        // path is stored before the task starts so the success callback can use it.
        val filePath =
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).absolutePath
        this.filePath = filePath
        // PdfGenerator lays each view out on a page of its own size (A4).
        pdfCreator?.PdfTask(
            documentList,
            filePath,
            this
        )?.execute()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Pops this fragment from the navigation back stack. If the view is already gone,
                // getNavController yields null and nothing happens, but true is still returned.
                getNavController()?.popBackStack()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clears every menu item before display, so the toolbar shows only the up arrow.
        menu.clear()
    }

    /**
     * list_page_share gives the header followed by list pages starting at y 100. chart_page_share
     * gives one page with header, chart and legend. share_all puts the chart, legend and header on
     * the first page and continues the list there from y 1200. Any other type gives an empty list.
     */
    private fun preparePDFDocument(
        recyclerView: RecyclerView,
        type: String?
    ): List<View> {
        val documentList = mutableListOf<View>()
        var parentLayoutView = LinearLayout(context)
        parentLayoutView.orientation = LinearLayout.VERTICAL
        when (type) {
            "list_page_share" -> prepareShareListDocument(
                recyclerView,
                preparePDFProfileText(null),
                100
            )?.let {
                documentList.addAll(it)
            }
            "chart_page_share" -> {
                parentLayoutView =
                    preparePDFProfileText(null)
                parentLayoutView = prepareChartDocument(parentLayoutView)
                documentList.add(parentLayoutView)
            }
            "share_all" -> {
                parentLayoutView = prepareChartDocument(null)
                // The header is appended below the chart here, and because rootLayout is non-null
                // its texts are not centered.
                parentLayoutView = preparePDFProfileText(parentLayoutView)
                prepareShareListDocument(recyclerView, parentLayoutView, 1200)?.let {
                    documentList.addAll(it)
                }
            }
        }
        return documentList
    }

    /**
     * Adds the history title and, for share_both, the cycle text to rootLayout or a new vertical
     * layout. Both TextViews take their width from pdfActualWidth, so proceedPdfCreation must run
     * first.
     */
    private fun preparePDFProfileText(rootLayout: LinearLayout?): LinearLayout {
        val layoutParams =
            LinearLayout.LayoutParams(pdfActualWidth.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        val parentLayout = rootLayout ?: LinearLayout(context).also { layout ->
            layout.orientation = LinearLayout.VERTICAL
        }

        parentLayout.addView(TextView(requireContext()).apply {
            text = if (shareDataType == "share_both")
                // profName fills the format argument of the string resource.
                getString(R.string.fever_history, profName)
            else
                getString(R.string.medicine_history, profName)
            this.layoutParams = layoutParams
            if (rootLayout == null)
                gravity = Gravity.CENTER
            textSize = 20f
            setTextColor(resources.getColor(R.color.black_3))
            setPadding(16, 30, 16, 4)
        })

        if (shareDataType == "share_both")
            parentLayout.addView(TextView(requireContext()).apply {
                text = feverCycleData.displayText
                // setMargins changes the shared params object, which the title view also holds.
                layoutParams.setMargins(0, 0, 0, 0)
                this.layoutParams = layoutParams
                setTextColor(resources.getColor(R.color.black_3))
                if (rootLayout == null)
                    gravity = Gravity.CENTER
                setPadding(16, 4, 16, 16)
            })

        return parentLayout
    }

    /**
     * Draws a separate off-screen LineChart of pdfActualWidth × 1200 with the same filtered,
     * sorted readings as the screen chart, but with the final flag false. It inside a margined,
     * primary-colored container followed by the fever range legend, and needs temperatureList and
     * profileAge to be set.
     */
    private fun prepareChartDocument(rootLayout: LinearLayout?): LinearLayout {

        val chart = LineChart(context)

        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(24, 24, 24, 24)

        val parentLayout =
            LinearLayout(requireContext()).apply {
                this.layoutParams = layoutParams
                setBackgroundColor(resources.getColor(R.color.colorPrimary))
                orientation = LinearLayout.VERTICAL
            }

        chart.layoutParams =
            LinearLayout.LayoutParams(pdfActualWidth.toInt(), 1200)
        dataHelper.populateChart(
            requireContext(), chart, isCelsiusUnit, profileAge,
            temperatureList.filter { it.temperature != null }.sortedBy { it.timeStamp }, false
        )

        val rootParientLayout = rootLayout ?: LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        parentLayout.addView(chart)
        rootParientLayout.addView(parentLayout)
        rootParientLayout.addView(getFeverRangeLayout())

        return rootParientLayout
    }

    /**
     * Renders each adapter row off-screen and splits the images into page layouts. lastY is the
     * used height, and each placed row adds 200. When lastY exceeds pdfActualHeight − 200, the
     * current layout becomes a finished page and a new layout starts with that row, with lastY
     * reset to 0.
     */
    private fun prepareShareListDocument(
        recyclerView: RecyclerView,
        rootLayout: LinearLayout?,
        lastY: Int
    ): MutableList<View>? {
        @Suppress("UNCHECKED_CAST")
        val bitmapAdapter =
            (recyclerView.adapter ?: return null) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val bmpList = mutableListOf<View>()
        var rootParientLayout: LinearLayout? = rootLayout ?: LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        var lastY = lastY
        // Only list_page_share starts at 100; for share_both the legend is placed first and 300
        // units are reserved. Example: 10 rows give a height of 2500 and a limit of 2300, lastY
        // starts at 400 and is 2200 before the tenth row, so all ten fit on one page.
        if (lastY == 100 && shareDataType == "share_both") {
            rootParientLayout?.addView(getFeverRangeLayout())
            lastY += 300
        }
        for (i in 0 until bitmapAdapter.itemCount) {
            // Each row is created and bound outside the list, measured at the list's on-screen
            // width with unbounded height, and laid out at its measured size so it can be drawn.
            val bitmapHolder =
                bitmapAdapter.createViewHolder(recyclerView, bitmapAdapter.getItemViewType(i))
            bitmapAdapter.onBindViewHolder(bitmapHolder, i)
            bitmapHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    recyclerView.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            bitmapHolder.itemView.layout(
                0, 0,
                bitmapHolder.itemView.measuredWidth, bitmapHolder.itemView.measuredHeight
            )
            bitmapHolder.itemView.isDrawingCacheEnabled = true
            bitmapHolder.itemView.buildDrawingCache()
            val bitmap: Bitmap? = bitmapHolder.itemView.drawingCache
            // Rows whose drawing cache comes back null are skipped and add no height.
            if (null != bitmap) {
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val imageView = ImageView(requireContext())
                val actualImageWidth =
                    pdfActualWidth.toInt()
                // Full width on the medicine-only page size, half width otherwise
                val imageWidth =
                    if (actualImageWidth == 896.4000000000001.toInt()) actualImageWidth else actualImageWidth / 2
                val imageHeight = 170
                val params = LinearLayout.LayoutParams(imageWidth, imageHeight)
                imageView.layoutParams = params
                // The row bitmap is scaled to exactly imageWidth × 170, so its aspect ratio
                // follows the page width.
                val newBitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true)
                imageView.setImageBitmap(newBitmap)
                if (lastY > pdfActualHeight.toInt() - 200) {
                    if (rootParientLayout == null) return null
                    if (!bmpList.contains(rootParientLayout)) {
                        bmpList.add(rootParientLayout)
                        val newParentLayout = LinearLayout(context)
                        newParentLayout.orientation = LinearLayout.VERTICAL
                        newParentLayout.addView(imageView)
                        rootParientLayout = newParentLayout
                        lastY = 0
                    }
                } else {
                    rootParientLayout?.addView(imageView)
                    lastY += 200
                }
            }
        }
        // The last open layout is added as the final page; it starts non-null and is only ever
        // replaced by newly created layouts.
        if (!bmpList.contains(rootParientLayout!!)) {
            bmpList.add(rootParientLayout)
        }
        return bmpList
    }

    /**
     * Builds the fever range legend: a caption with the age-range text, then a horizontal bar of
     * up to four bands (normal, home care, fever, high fever). Each band is added only if
     * FeverStatusRange returns text for the age and unit.
     */
    private fun getFeverRangeLayout(): LinearLayout {
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(16, 16, 16, 16)

        val parentLayout = LinearLayout(context).apply {
            this.layoutParams = layoutParams
            orientation = LinearLayout.VERTICAL
        }
        val feverStatusRange = FeverStatusRange()
        parentLayout.addView(TextView(context).apply {
            textSize = 12f
            setTextColor(resources.getColor(R.color.black_3))
            text =
                getString(R.string.fever_temperature_range_only) + " ${
                    feverStatusRange.getAgeDifference(this@TemperatureTrendShareFragment.context, profileAge)
                }"
        })

        val chartLayoutParams = LinearLayout.LayoutParams(1500, ViewGroup.LayoutParams.WRAP_CONTENT)

        val parentChartLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            this.layoutParams = chartLayoutParams
            // weightSum is 2 under 3 months, 3 under 3 years and 4 otherwise. For an age of 1 year
            // 5 months it is 3, so three bands each take a third of the 1500-wide bar.
            when {
                profileAge.years == 0 && profileAge.months < 3 ->
                    weightSum = 2f
                profileAge.years < 3 ->
                    weightSum = 3f
                else ->
                    weightSum = 4f
            }
        }

        // One weight-1 params object shared by every band.
        val weightLayoutParames =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )

        feverStatusRange.getNormalTemperature(
            profileAge,
            context,
            isCelsiusUnit
        )?.let {
            val normalTemperatureLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                this.layoutParams = weightLayoutParames
                addView(TextView(requireContext()).apply {
                    text = getString(R.string.normal)
                    gravity = Gravity.CENTER
                    textSize = 12f
                    setBackgroundColor(
                        resources.getColor(R.color.normal_temperature_color)
                    )
                })
                addView(TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    textSize = 8f
                    text = it
                })
            }
            parentChartLayout.addView(normalTemperatureLayout)
        }
        feverStatusRange.getHomeCareTemperature(
            profileAge,
            context,
            isCelsiusUnit
        )?.let {
            val homeCareTemperatureLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                this.layoutParams = weightLayoutParames
                addView(TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    textSize = 12f
                    text = getString(R.string.home_care)
                    setBackgroundColor(
                        resources.getColor(R.color.home_care_temperature_color)
                    )
                })
                addView(TextView(requireContext()).apply {
                    text = it
                    gravity = Gravity.CENTER
                    textSize = 8f
                })
            }
            parentChartLayout.addView(homeCareTemperatureLayout)
        }
        feverStatusRange.getFeverTemperature(
            profileAge,
            context,
            isCelsiusUnit
        )?.let {
            val feverTemperatureLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                this.layoutParams = weightLayoutParames
                addView(TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    textSize = 12f
                    text = getString(R.string.fever)
                    // Under 3 years the fever band takes the high-fever color.
                    if (profileAge.years < 3)
                        setBackgroundColor(
                            resources.getColor(R.color.high_fever_temperature_color)
                        )
                    else
                        setBackgroundColor(
                            resources.getColor(R.color.fever_temperature_color)
                        )
                })
                addView(TextView(requireContext()).apply {
                    text = it
                    gravity = Gravity.CENTER
                    textSize = 8f
                })
            }
            parentChartLayout.addView(feverTemperatureLayout)
        }

        feverStatusRange.getHighFeverTemperature(
            profileAge,
            context,
            isCelsiusUnit
        )?.let {
            val highFeverLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                this.layoutParams = weightLayoutParames
                addView(TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    textSize = 12f
                    text = getString(R.string.high_fever)
                    setBackgroundColor(
                        resources.getColor(R.color.high_fever_temperature_color)
                    )
                })
                addView(TextView(requireContext()).apply {
                    text = it
                    gravity = Gravity.CENTER
                    textSize = 8f
                })
            }
            parentChartLayout.addView(highFeverLayout)
        }

        parentLayout.addView(parentChartLayout)
        return parentLayout
    }

    /**
     * Only spaces are removed; a null receiver yields null.
     */
    private fun String?.removeSpacesInFileName() = this?.replace(" ", "")
    /**
     * Returns null once the view no longer exists.
     */
    private fun getNavController() = if (view != null) {
        Navigation.findNavController(requireView())
    } else
        null

    /**
     * Built on first use with the context at that time; onResume is its first caller in this
     * fragment.
     */
    private val feedBackUtil: ThermometerAppReview by lazy {
        ThermometerAppReview(
            context,
            userSharedPrefUtil,
            mHubbleRemoteConfigUtil,
            hubbleAnalyticsManager,
            mBackUpUserSharedPrefUtil,
        )
    }
}
