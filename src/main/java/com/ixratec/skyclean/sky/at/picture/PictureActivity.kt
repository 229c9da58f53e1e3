/*
 * Shows the items of one media or file category, chosen by a string extra on the launching intent,
 * as a one-column grid or a vertical list, and lets the user select and clean them. Scan progress,
 * expand state and select-all state arrive through three LiveData observers on StorageViewModel,
 * each handled by a separate handler that receives this activity. Selection lives in each
 * ScanBean's select flag inside the shared items list, and updateSelectionSize turns it into the
 * clean button's label and colour. The clean button either opens a delete sheet or, for one
 * category, starts an external activity for request code 1997, whose result decides whether to
 * move on to DeleteOkActivity.
 */
package com.ixratec.skyclean.sky.at.picture

import adapters.MediaAdapter
import adapters.MediaAdapter2
import app.ads.SecondaryAdManager
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.mainflow.BindingActivity
import app.picture.ByteSizeFormatter
import app.picture.DeleteDialogFragment
import app.picture.DeletingDialogFragment
import app.picture.MediaCleaner
import app.picture.MsgDialog
import app.picture.OpenLookAction
import app.picture.PathSelectedAction
import app.picture.PictureClearAction
import app.picture.PictureClearAndRunAction
import app.picture.PictureClearLookAction
import app.picture.PictureHideViewHandler
import app.picture.PictureRefreshHandler
import app.picture.PictureScanLauncher
import app.picture.PictureScanResultHandler
import app.picture.SelectionModeAction
import app.picture.SingleSelectAction
import app.picture.ToggleSelectAction
import app.picture.pictureInitCoroutine
import app.network.ViewClickBinder
import com.ixratec.skyclean.R
import com.ixratec.skyclean.normal.MainActivity
import app.binding.NativeAdContainerBinding
import decoder.StringDecoder
import app.grid.GridSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.ads.nativead.NativeAd
import app.prefs.ActivityStack
import app.prefs.StorageViewModel
import java.io.Serializable

/**
 * Holds the shown items, their selection and the cached dialogs, so the helper actions and
 * companion functions read and write these public fields directly.
 */
@SuppressLint("NotifyDataSetChanged,SetTextI18n")
class PictureActivity : BindingActivity<NativeAdContainerBinding>() {


    /**
     * Decides which adapter and layout are built, which clean branch runs, and is passed to the
     * adapters and MediaCleaner; a missing extra leaves it as an empty string.
     */
    var fileType: String = ""
    /**
     * The same list instance is handed to whichever adapter is built, so changes here show up
     * after notifyDataSetChanged without copying.
     */
    val items = ArrayList<ScanBean>()
    /**
     * At most one of the two adapters is created for a given fileType; the other stays null, so
     * the ?. calls on it do nothing.
     */
    var gridAdapter: MediaAdapter? = null
    var listAdapter: MediaAdapter2? = null
    var scanFinished = false
    /**
     * Rebuilt from zero on every updateSelectionSize call rather than adjusted per tap.
     */
    var totalSize: Long = 0
    /**
     * Starts true, so the first tap on select-all flips it to false and selects every non-system
     * item.
     */
    var deselectAll = true
    /**
     * Kept across startActivityForResult so onActivityResult can check the same item after the
     * external screen closes.
     */
    var pendingPath: String? = null

    /**
     * The three dialogs are created lazily on first use and reused on later taps.
     */
    var confirmDialog: MsgDialog? = null
    var permissionHelper: DeletingDialogFragment? = null
    var bottomSheet: DeleteDialogFragment? = null


    override fun onInitViews() {
        // Observed with this activity as lifecycle owner, so the handlers get updates only while
        // the activity is active.
        StorageViewModel.get.isFinished.observe(this,
            Observer(PictureScanResultHandler(this)))
        StorageViewModel.get.isExpanded.observe(this,
            Observer(PictureHideViewHandler(this)))
        StorageViewModel.get.isSelectAll.observe(this,
            Observer(PictureRefreshHandler(this)))
    }

    override fun onInitListeners() {
        // Must run before the click handlers from onInitData fire, since they branch on fileType.
        fileType = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        when (fileType) {
            // First category group: a MediaAdapter in a GridLayoutManager with span count 1, that
            // is a single column plus spacing decoration.
            StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {
                binding.titleText.text = if (fileType == StringDecoder.decode("", "")) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }
                gridAdapter = MediaAdapter(this, items, fileType)
                binding.recyclerView.apply {
                    layoutManager = GridLayoutManager(this@PictureActivity, 1)
                    addItemDecoration(GridSpacingDecoration())
                    adapter = gridAdapter
                }
            }

            // Second group of three categories: a MediaAdapter2 in a vertical LinearLayoutManager,
            // with the title set per category.
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> {
                when (fileType) {
                    StringDecoder.decode("", "") -> {
                        binding.titleText.text = StringDecoder.decode("", "")
                    }

                    StringDecoder.decode("", "") -> {
                        binding.titleText.text = StringDecoder.decode("", "")
                        // For this category the select-all button and its label are hidden, so
                        // items can only be selected one by one.
                        binding.selectAllButton.visibility = View.GONE
                        binding.selectAllText.visibility = View.GONE
                    }

                    StringDecoder.decode("", "") -> {
                        binding.titleText.text = StringDecoder.decode("", "")
                    }
                }
                listAdapter = MediaAdapter2(this, items, fileType)
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(this@PictureActivity).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                    adapter = listAdapter
                }
            }

            else -> {
                // Unknown file type: no list is set up, only the ad is requested
                requestMediaScanNative()
                // Returning here skips the adapter callbacks, the list reset and the background
                // coroutine.
                return
            }
        }


        // Callbacks go onto whichever adapter exists; calls on the null one are skipped.
        gridAdapter?.onItemSelect = ToggleSelectAction(this@PictureActivity)
        listAdapter?.onSelectChanged = SingleSelectAction(this@PictureActivity)
        gridAdapter?.onItemClick = OpenLookAction(this@PictureActivity)
        listAdapter?.onItemClick = SelectionModeAction(this@PictureActivity)
        gridAdapter?.onPathClick = PathSelectedAction(this@PictureActivity)
        listAdapter?.onCategoryClick = PictureScanLauncher(this@PictureActivity)

        // Emptied before the IO coroutine is launched with this activity.
        items.clear()
        // Runs pictureInitCoroutine on the IO dispatcher in a scope of its own, not
        // lifecycleScope.
        CoroutineScope(Dispatchers.IO).launch { pictureInitCoroutine(this@PictureActivity) }
        requestMediaScanNative()

    }

    /**
     * Stops at the first selected item; an empty list gives false.
     */
    fun hasSelection(): Boolean {
        items.forEach { if (it.select) return true }
        return false
    }

    /**
     * If MainActivity is still in the stack, finishing returns to it; otherwise MainActivity is
     * started first so closing this screen does not leave the app.
     */
    fun goBack() {
        val mainActivityName = MainActivity::class.java.name

        if (ActivityStack.isActivityRunning(mainActivityName)) {
            finish()
        } else {
            val extrasMap = mutableMapOf<String, Serializable>()

            if (extrasMap.isEmpty()) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                val bundle = Bundle().apply {
                    for ((key, value) in extrasMap) {
                        putSerializable(key, value)
                    }
                }
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            finish()
        }
    }


    /**
     * With ads enabled and none cached, a load starts; when its callback delivers a NativeAd, this
     * method runs again once resumed and takes the show branch. A failure hides the container. A
     * cached ad is shown only if the container is not yet visible, which avoids showing it twice.
     * With ads disabled the container is hidden once resumed.
     */
    fun requestMediaScanNative() {
        if (SecondaryAdManager.enabled) {
            if (SecondaryAdManager.nativeAd == null) {
                SecondaryAdManager.loadInterstitialAdSecondary(this, { instance ->
                    // Check if the instance is the AdInstance class
                    if (instance is NativeAd) {
                        lifecycleScope.launchWhenResumed {
                            requestMediaScanNative()
                        }
                    }
                }, {
                    binding.adContainer.visibility =
                        View.GONE // Hides the ad container
                })
            } else if (binding.adContainer.visibility != View.VISIBLE) {
                lifecycleScope.launchWhenResumed {
                    SecondaryAdManager.nativeAd?.let {
                        SecondaryAdManager.showNativeAdSecondary(it, this@PictureActivity, binding)
                    }
                }
            }
        } else lifecycleScope.launchWhenResumed { binding.adContainer.visibility = View.GONE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture
    }

    /**
     * One listener serves all three buttons and tells them apart by view identity.
     */
    override fun onInitData() {

        ViewClickBinder.setClickListeners(
            binding.backButton, binding.selectAllButton, binding.cleanButton
        ) {

            if (it == binding.backButton) {
                goBack()
            } else if (it == binding.selectAllButton) {
                // Flips the mode, then sets every non-system item's select to its opposite, for
                // example from true to false so everything selectable is picked.
                deselectAll = !deselectAll
                for (i in items.indices) {
                    // System files keep their current selection; for each changed item the
                    // adapters are refreshed and the size and label recomputed.
                    if (!items[i].isSystemFile) {
                        items[i].select = !deselectAll
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        gridAdapter?.notifyDataSetChanged()
                        listAdapter?.notifyDataSetChanged()
                        updateSelectionSize(this@PictureActivity)
                        binding.selectAllText.text =
                            if (deselectAll) StringDecoder.decode("", "") else StringDecoder.decode("", "")

                    }
                }
            } else if (it == binding.cleanButton) {
                // With nothing selected, the else branch shows a per-category message instead of
                // cleaning.
                if (hasSelection()) {

                    when(fileType){
                        // These four categories share one DeleteDialogFragment, built on first use
                        // with both actions and reused afterwards.
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") ->{
                            val action = PictureSheetAction(this@PictureActivity)
                            if (bottomSheet == null) {
                                bottomSheet = DeleteDialogFragment()
                                bottomSheet?.negativeAction = PictureClearAndRunAction(this@PictureActivity, action)
                                bottomSheet?.positiveAction = PictureClearAction(this@PictureActivity)
                            }
                            bottomSheet?.showDialogSafely(supportFragmentManager, StringDecoder.decode("", ""))


                        }

                        // For this category only the first selected item is handled (break),
                        // opening an intent whose URI is a fixed prefix plus the item's path, with
                        // request code 1997.
                        StringDecoder.decode("", "") -> {
                            var path: String
                            for (i in items.indices) {
                                if (items[i].select) {
                                    pendingPath = items[i].path
                                    path = items[i].path
                                    val uri =
                                        Uri.parse(StringDecoder.decode("", "") + path)
                                    startActivityForResult(
                                        Intent(StringDecoder.decode("", ""), uri),
                                        1997
                                    )
                                    break

                                }
                            }

                        }
                    }
                } else {
                    when (fileType) {
                        StringDecoder.decode("", "") ->
                            showConfirmDialog(this@PictureActivity, StringDecoder.decode("", ""))

                        StringDecoder.decode("", "") ->
                            showConfirmDialog(this@PictureActivity, StringDecoder.decode("", ""))

                        StringDecoder.decode("", "") ->
                            showConfirmDialog(this@PictureActivity, StringDecoder.decode("", ""))

                        StringDecoder.decode("", "") ->
                            showConfirmDialog(this@PictureActivity, StringDecoder.decode("", ""))

                        StringDecoder.decode("", "") ->
                            showConfirmDialog(this@PictureActivity, StringDecoder.decode("", ""))

                        else ->
                            showConfirmDialog(this@PictureActivity, StringDecoder.decode("", ""))
                    }
                }
            }


        }


    }

    companion object {
        /**
         * Not read anywhere in this class.
         */
        const val defaultMode = 0

        @JvmStatic
        fun showConfirmDialog(
            activity: PictureActivity,
            message: String
        ) {
            // The dialog is built once, so the message and dismiss callback from the first call
            // are kept on later calls.
            if (activity.confirmDialog == null) {
                activity.confirmDialog = MsgDialog(message).apply {
                    setOnDismissCallback(PictureClearLookAction(activity))
                }
            }
            activity.confirmDialog?.showDialogSafely(
                activity.supportFragmentManager, StringDecoder.decode("", "")
            )
        }


        /**
         * Passes each selected item that is not a system file, in list order, to MediaCleaner with
         * the current fileType.
         */
        @JvmStatic
        fun deleteSelected(activity: PictureActivity) {
            activity.items.indices.forEach {
                if (activity.items[it].select && !activity.items[it].isSystemFile) {
                    MediaCleaner.deleteMediaFile(
                        activity.items[it].path,
                        activity,
                        activity.fileType
                    )
                }
            }

        }


        @JvmStatic
        fun updateSelectionSize(activity: PictureActivity) {
            // Sums the sizes of selected items, for example 1000 and 2048 bytes give 3048, which
            // ByteSizeFormatter then formats.
            activity.totalSize = 0
            for (it in activity.items.indices) {
                if (activity.items[it].select) {
                    activity.totalSize += activity.items[it].size
                }
            }
            val formattedSize = ByteSizeFormatter.format(activity.totalSize)

            // A zero total shows a label alone; otherwise a label is followed by the formatted
            // size.
            activity.binding.cleanButton.text =
                if (activity.totalSize == 0L) StringDecoder.decode("", "") else StringDecoder.decode("", "") +
                        formattedSize
            // The background follows the select flags through hasSelection, so a selected item of
            // size 0 still gives the active background.
            if (activity.hasSelection()) {
                activity.binding.cleanButton.setBackgroundResource(R.drawable.sky_clean_btn)
            } else {
                activity.binding.cleanButton.setBackgroundResource(R.drawable.sky_clean_btn_gray)
            }
        }
    }


    /**
     * Handles only request 1997. The stored pendingPath is looked up as a package name; any
     * exception, or a null or empty path, counts as gone, and then fileType is added to the
     * inherited extras and DeleteOkActivity is started with them as Serializable bundle values. If
     * the package is still found, the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1997) {
            val path: String? = pendingPath
            var exists = false
            if (!path.isNullOrEmpty()) {
                try {
                    packageManager.getApplicationInfo(path, PackageManager.GET_UNINSTALLED_PACKAGES)
                    exists = true
                } catch (exc: Exception) {
                    // Not installed (any more): treated as deleted
                }
            }
            if (!exists) {
                extras[StringDecoder.decode("", "")] = fileType
                val extrasMap = extras
                if (extrasMap.isEmpty()) {
                    Intent(this, DeleteOkActivity::class.java).apply {
                        startActivity(this)
                    }
                } else {
                    val bundle = Bundle().apply {
                        for ((key, value) in extrasMap) {
                            putSerializable(key, value)
                        }
                    }
                    val nextIntent = Intent(this, DeleteOkActivity::class.java)
                    nextIntent.putExtras(bundle)
                    startActivity(nextIntent)
                }
                finish()
            }
        }
    }

    /**
     * Back goes through goBack and returns true to consume the key; other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


}
