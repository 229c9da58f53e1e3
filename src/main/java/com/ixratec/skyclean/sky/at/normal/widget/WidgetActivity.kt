package com.ixratec.skyclean.sky.at.normal.widget

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.WidgetAdapter
import app.binding.ImageRecyclerViewLayoutBinding
import app.cleaner.mainflow.BindingActivity
import app.network.ViewClickBinder
import app.prefs.getTotalStorageGb
import app.prefs.getUsedStorageGb
import app.state.AppState
import app.clean.CleanListHelper
import app.strings.StringDecoder
import app.widget.DismissDialogCoroutine
import app.widget.WidgetCountListener
import app.widget.WidgetDialogFragment
import app.widget.WidgetState
import com.ixratec.skyclean.R
import java.math.BigDecimal
import java.text.DecimalFormat

class WidgetActivity : BindingActivity<ImageRecyclerViewLayoutBinding>() {
    val items = ArrayList<WidgetState>()
    lateinit var adapter: WidgetAdapter
    var loader: WidgetDialogFragment? = null
    var selectedPosition = DEFAULT_MODE

    companion object {
        const val DEFAULT_MODE = 0
    }

    // Build the widget list and attach it to the RecyclerView
    @SuppressLint("")
    override fun onInitListeners() {
        items.clear()    // Clearing existing items

        StringDecoder.decode("", "")
        // Retrieving the retry count from appState
        val retryCount = AppState.retryCount
        val retryText = StringDecoder.decode("", "") + AppState.retryCount + "%"

        // Creating a new WidgetState object

        val widgetState2 = WidgetState()
        val stringBuilder = StringBuilder()
        stringBuilder.append(StringDecoder.decode("", ""))

        // Used storage for the selected rubbish size and total storage, in GB
        stringBuilder.append(getUsedStorageGb(CleanListHelper.getSelectedRubbishSize()))
        stringBuilder.append(StringDecoder.decode("", ""))
        stringBuilder.append(getTotalStorageGb())
        stringBuilder.append("")
        widgetState2.label = stringBuilder.toString()

        // Calculating percentage of used storage
        val pc2 = formatPercent(
            (getUsedStorageGb(CleanListHelper.getSelectedRubbishSize())
                .toDouble() * 100).toInt(),
            (getTotalStorageGb().toDouble() * 100).toInt()
        )
        if (pc2 != null) {
            widgetState2.total = pc2.split(StringDecoder.decode("", ""))[0].toInt()
            widgetState2.progress = 100
            items.add(widgetState2)
        }

        StringDecoder.decode("", "")
        // Retrieving the notice count from appState
        val noticeCount = AppState.noticeCount
        val noticeText = StringDecoder.decode("", "") + formatPercent(AppState.noticeCount, 100)

        // Creating and setting up adapter for RecyclerView
        adapter = WidgetAdapter(items)
        binding.listView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.listView.adapter = adapter
        val listener = WidgetCountListener(this@WidgetActivity)
        StringDecoder.decode("", "")
        adapter.onItemClick = listener
    }

    // Function to calculate percentage
    fun formatPercent(
        numerator: Int,
        denominator: Int
    ): String? {
        if (denominator != 0) {
            val actualPercent = numerator.toDouble() / denominator
            val decimal = BigDecimal(actualPercent)
            val result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            val df = DecimalFormat(StringDecoder.decode("", ""))
            return df.format(result)
        }
        throw RuntimeException(StringDecoder.decode("", ""))
    }

    override fun onPause() {
        super.onPause()
        pd.i_2.d(this).i {
            DismissDialogCoroutine(this@WidgetActivity)
        }
    }

    // Getter function for layout ID
    override fun getLayoutId(): Int {
        // Return the layout ID for this activity
        return R.layout.activity_widget
    }

    // Function to initialize data
    override fun onInitData() {
        // Set click listener for icon image view
        ViewClickBinder.setClickListeners(binding.iconImage) {
            if (it == binding.iconImage) {
                // Finish the activity when the icon image view is clicked
                finish()
            }
        }
    }
}
