/*
 * Shows groups of files passed in through the launching intent as an expandable list, lets the
 * user change the selection, and deletes the selected files in a background task. On setup every
 * group and child is marked selected, the sum of group sizes fills the summary and footer texts,
 * and updateSelectionUi is the shared routine that recomputes the selected byte count and header.
 * Two StorageViewModel LiveData flags drive the ad bar: the banner loader's callback sets one of
 * them, and the observers registered here attach the banner or hide the bar. Back key and scan
 * image both leave through exitWithAd, which may show an interstitial before returnToMain.
 */
package com.ixratec.skyclean.clean

import app.ads.BannerAdLoader
import app.ads.IgnoreResultCallback
import app.ads.InterstitialAds2
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import app.cleaner.mainflow.BindingActivity
import app.binding.ExpandableListLayoutBinding
import app.util.checks.HashUtils as ValueChecks
import app.clean.CleanGroupPermissionResultHandler
import app.clean.CleanPictureObserver
import app.clean.CleanPictureObserverAlt
import app.clean.FileDetailDialog
import app.clean.HideGroupProgress
import com.ixratec.skyclean.normal.MainActivity
import java.io.Serializable
import app.picture.ByteSizeFormatter
import app.picture.DeletingDialogFragment
import app.picture.MsgDialog
import app.prefs.ActivityStack
import app.prefs.StorageViewModel
import com.applovin.exoplayer2.common.a.f0_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.AppState
import strings.StringDecoder
import app.network.ViewClickBinder

@SuppressLint("NotifyDataSetChanged")
class CleanGroupActivity : BindingActivity<ExpandableListLayoutBinding>() {

    /**
     * Assigned only in the branch of onInitListeners where some group has children, so it must not
     * be read when the message dialog path was taken.
     */
    lateinit var adapter: ExpandableAdapter
    /**
     * Each entry of childData is cast to ExpandableMode.ChildItem throughout, so every child must
     * be of that type.
     */
    var groups: ArrayList<ExpandableMode> = ArrayList()
    /**
     * Sum of the sizes of selected children, rebuilt from zero on each updateSelectionUi call.
     */
    var selectedSize: Long = 0L

    var fileDialog: FileDetailDialog? = null
    /**
     * Created on first use and then reused for later deletions.
     */
    var deletingDialog: DeletingDialogFragment? = null
    /**
     * Cleared by its dismiss callback, so the next showMsgDialog call builds a fresh dialog.
     */
    internal var msgDialog: MsgDialog? = null

    override fun onInitViews() {
        val vm = StorageViewModel.get
        vm.isAnalyzing.observe(this) {
            if (!ValueChecks.verifyEquals("", "", it as Boolean?)) return@observe
            // The bar-visibility test keeps repeated emissions from re-attaching the banner to a
            // bar already shown; lifecycleScope ties the attach task to this activity.
            if (BannerAdLoader.enabled && BannerAdLoader.bannerAd != null && binding.buttonBar.visibility != View.VISIBLE) {
                lifecycleScope.launch(block = AttachBannerTask(this@CleanGroupActivity, null))
            }
        }
        vm.isCleaningCache.observe(this) {
            if (ValueChecks.verifyEquals("", "", it as Boolean?)) {
                binding.buttonBar.visibility = View.GONE
            }
        }

        // Registered in addition to the inline observers above, so each change of either flag
        // reaches both.
        vm.isAnalyzing.observe(this, CleanPictureObserver(CleanGroupPermissionResultHandler(this), 0))
        vm.isCleaningCache.observe(this, CleanPictureObserverAlt(HideGroupProgress(this), 0))
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onInitListeners() {
        val intent = intent
        // The extra must be present; a null result fails the cast to a non-null ArrayList.
        groups.addAll(intent.getSerializableExtra(StringDecoder.decode("", "")) as ArrayList<ExpandableMode>)

        var hasData = false
        // Stops at the first group with at least one child; e.g. two groups with empty childData
        // leave hasData false, so only the message dialog shows and no adapter is set.
        for (i in groups.indices) {
            if (groups[i]!!.childData.isNotEmpty()) {
                hasData = true
                break
            }
        }

        if (!hasData) {
            showMsgDialog(StringDecoder.decode("", ""))
        } else {
            // Everything starts out selected
            for (i in groups.indices) {
                groups[i]!!.groupSelect = true
                for (j in groups[i]!!.childData.indices) {
                    (groups[i]!!.childData[j] as ExpandableMode.ChildItem).selected = true
                }
            }

            // Runs after everything is selected so the header starts with the full selected size.
            updateSelectionUi()

            // Uses each group's groupSize, while the header is built from individual child sizes.
            var totalSize = 0L
            for (i in groups.indices) {
                totalSize += groups[i]!!.groupSize
            }
            val formatted = ByteSizeFormatter.instance.format(totalSize)
            // Splits the formatted size into number and unit
            if (formatted.contains(StringDecoder.decode("", ""))) {
                binding.summaryText.text = formatted.replace(StringDecoder.decode("", ""), "")
                binding.footerText.text = StringDecoder.decode("", "")
            } else if (formatted.contains(StringDecoder.decode("", ""))) {
                binding.summaryText.text = formatted.replace(StringDecoder.decode("", ""), "")
                binding.footerText.text = StringDecoder.decode("", "")
            } else if (formatted.contains(StringDecoder.decode("", ""))) {
                binding.summaryText.text = formatted.replace(StringDecoder.decode("", ""), "")
                binding.footerText.text = StringDecoder.decode("", "")
            } else if (formatted.contains(StringDecoder.decode("", ""))) {
                binding.summaryText.text = formatted.replace(StringDecoder.decode("", ""), "")
                binding.footerText.text = StringDecoder.decode("", "")
            }

            adapter = ExpandableAdapter(groups, this)
            binding.expandableList.setAdapter(adapter)

            adapter.listener = ExpandableClickListener(this)

            // Collapses each group so the list opens showing only group rows.
            for (i in groups.indices) {
                binding.expandableList.collapseGroup(i)
            }
        }

        StringDecoder.decode("", "")
        if (!AppState.isPremium) {
            // Preloads the interstitial for non-premium users only when none is loaded yet;
            // exitWithAd shows it later if it arrived.
            if (InterstitialAds2.enabled && InterstitialAds2.loadedAd == null) {
                InterstitialAds2.load(this, IgnoreResultCallback)
            }
        }
        StringDecoder.decode("", "")
        if (BannerAdLoader.enabled && BannerAdLoader.bannerAd == null) {
            // A true result sets isAnalyzing and anything else sets isCleaningCache, which the
            // observers turn into attaching the banner or hiding the bar.
            BannerAdLoader.loadAd(this, {}) { if (it) StorageViewModel.get.isAnalyzing.value = true else StorageViewModel.get.isCleaningCache.value = true }
        }
    }

    /**
     * Returns on the first child whose selected flag passes the check; no groups or only empty
     * groups give false.
     */
    fun hasSelectedChildren(): Boolean {
        for (i in groups.indices) {
            for (j in groups[i]!!.childData.indices) {
                if (ValueChecks.verifyEquals("", "", (groups[i]!!.childData[j] as ExpandableMode.ChildItem).selected)) {
                    return true
                }
            }
        }
        return false
    }

    fun updateSelectionUi() {
        // Example: selected children of 300 and 700 bytes with an unselected one of 200 give
        // selectedSize 1000.
        selectedSize = 0L
        for (i in groups.indices) {
            for (j in groups[i]!!.childData.indices) {
                if (ValueChecks.verifyEquals("", "", (groups[i]!!.childData[j] as ExpandableMode.ChildItem).selected)) {
                    selectedSize += (groups[i]!!.childData[j] as ExpandableMode.ChildItem).size
                }
            }
        }

        val selectedSizeText = ByteSizeFormatter.instance.format(selectedSize)
        binding.headerText.text = (if (selectedSize == 0L) StringDecoder.decode("", "") else f0_2.a("", "", StringBuilder(), selectedSizeText))

        // The gray background marks the state in which tapping the header only shows a message
        // instead of deleting.
        if (hasSelectedChildren()) {
            binding.headerText.setBackgroundResource(com.ixratec.skyclean.R.drawable.sky_clean_btn)
        } else {
            binding.headerText.setBackgroundResource(com.ixratec.skyclean.R.drawable.sky_clean_btn_gray)
        }
    }

    fun showMsgDialog(tip: String) {
        // If a dialog is still held, the new tip is ignored and the existing dialog is shown
        // again.
        if (msgDialog == null) {
            msgDialog = MsgDialog(tip)
            msgDialog!!.setOnDismissCallback {
                msgDialog = null
            }
        }
        if (msgDialog != null) {
            msgDialog!!.showDialogSafely(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    fun exitWithAd() {
        if (InterstitialAds2.enabled) {
            if (InterstitialAds2.loadedAd != null) {
                // returnToMain runs from the ad's completion callback, or at once when ads are off
                // or none is loaded.
                InterstitialAds2.show(this) { returnToMain() }
            } else {
                returnToMain()
            }
        } else {
            returnToMain()
        }
    }

    fun returnToMain() {
        val className = MainActivity::class.java.name
        StringDecoder.decode("", "")
        // If MainActivity is still on the stack, finishing this activity returns to it; otherwise
        // a new MainActivity is started before finishing.
        if (ActivityStack.isActivityRunning(className)) {
            finish()
        } else {
            val launchExtras: MutableMap<String, Serializable?> =
                LinkedHashMap()
            if (launchExtras.isNotEmpty()) {
                val extras = Bundle()
                for ((key, value) in launchExtras) {
                    extras.putSerializable(key, value)
                }
                startActivity(Intent(this, MainActivity::class.java).putExtras(extras))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Tests event.keyCode rather than the keyCode parameter, and returns true after exitWithAd
        // so the default back handling does not also finish the activity.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAd()
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    override fun getLayoutId(): Int {
        return com.ixratec.skyclean.R.layout.activity_clean_group
    }

    override fun onInitData() {
        ViewClickBinder.setClickListeners(
            *arrayOf<View>(binding.scanImage, binding.headerText)
        ) { view ->
            if (view == binding.scanImage) {
                exitWithAd()
            } else if (view == binding.headerText) {
                if (hasSelectedChildren()) {
                    showDeletingDialog(this@CleanGroupActivity)
                    // The deleting dialog is shown before the task starts; the IO scope is not
                    // bound to the activity lifecycle, so the task keeps running if the activity
                    // is destroyed.
                    CoroutineScope(Dispatchers.IO).launch(block = CleanSelectedTask(this@CleanGroupActivity, null))
                } else {
                    showMsgDialog(StringDecoder.decode("", ""))
                }
            }
        }
    }

    companion object {
        const val START_INDEX = 0

        // Moves the loaded banner into the ad container
        @JvmStatic
        fun attachBanner(activity: CleanGroupActivity) {
            val bannerView = BannerAdLoader.bannerAd
            if (bannerView != null) {
                // The container is cleared even when the banner still has a parent, leaving it
                // empty in that case; adding a view that already has a parent would throw, hence
                // the check. The -1 and -2 params are MATCH_PARENT width and WRAP_CONTENT height.
                activity.binding.buttonBar.removeAllViews()
                if (bannerView.parent == null) {
                    bannerView.layoutParams = LinearLayout.LayoutParams(
                        -1,
                        -2
                    )
                    activity.binding.buttonBar.addView(bannerView)
                }
            }
        }

        @JvmStatic
        fun showDeletingDialog(activity: CleanGroupActivity) {
            if (activity.deletingDialog == null) {
                activity.deletingDialog = DeletingDialogFragment()
            }
            val instance = activity.deletingDialog
            instance?.showDialogSafely(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
