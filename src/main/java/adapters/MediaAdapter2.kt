/*
 * Shows a list of ScanBean entries as media rows, each with a thumbnail or a fallback icon, a
 * name, a formatted size, a system-file label and a selection mark. Rows flagged isGuide are drawn
 * as an example button instead of file details. Clicks on a row or its select icon go to a
 * MediaItemClick, which calls back into onSelectChanged or onItemClick. For two categories,
 * binding position 0 can post a one-time guide highlight, gated by a stored preference flag,
 * guideEnabled and showCount. showGuide builds the guide lazily, keeps it in guideDialog and
 * guideController, and shows it over the Activity.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.network.ViewClickBinder
import app.picture.ByteSizeFormatter
import app.prefs.PreferenceHelper
import guide.Guide
import guide.GuideBuilder
import guide.TipComponent
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.picture.ScanBean
import strings.StringDecoder

/**
 * Positions passed to the callbacks index into items, so callers must keep items in step with the
 * adapter's notifications.
 */
class MediaAdapter2(var context: Context,var items:MutableList<ScanBean>,var category: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback defaults to a no-op, so the adapter can bind before a screen assigns them.
     */
    var onSelectChanged:((position: Int) -> Unit)  = {}
    var onItemClick:((position: Int) -> Unit)  = {}
    /**
     * Invoked from the tip component with the adapter's category string, whatever the parameter
     * name suggests.
     */
    var onCategoryClick:((guideId: String) -> Unit) = {}

    /**
     * Built on the first showGuide call and set back to null when the guide is dismissed.
     */
    var guideDialog:GuideBuilder ?= null
    private var guideController: Guide? = null

    /**
     * Incremented on every showGuide call; binding schedules a guide only while this is still 0.
     */
    var showCount = 0
    /**
     * Stays false until a caller enables it, so no guide is posted by default.
     */
    var guideEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_media_other, parent, false)
        )
    }

    /**
     * Every visibility is set in both branches because holders are recycled between guide rows and
     * file rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MediaViewHolder -> {

                if (items[position].isGuide) {
                    holder.rootLayout.setBackgroundResource(R.drawable.shape_example)
                    holder.nameText.visibility = View.INVISIBLE
                    holder.sizeText.visibility = View.INVISIBLE
                    holder.systemLabel.visibility = View.INVISIBLE
                    holder.picView.visibility = View.INVISIBLE
                    holder.exampleButton.visibility = View.VISIBLE
                } else {
                    holder.exampleButton.visibility = View.GONE
                    // Clearing the background undoes the guide styling a recycled holder may still
                    // carry.
                    holder.rootLayout.background = null
                    holder.nameText.visibility = View.VISIBLE
                    holder.sizeText.visibility = View.VISIBLE
                    holder.picView.visibility = View.VISIBLE
                    // A loaded bitmap wins; otherwise the fallback icon is chosen by category, and
                    // a category matching no branch leaves the image untouched.
                    items[position].bitmap?.let {
                        holder.picView.setImageBitmap(it)
                    } ?: kotlin.run {
                        when (category) {
                            StringDecoder.decode("", "") -> {
                                holder.picView.setImageResource(R.mipmap.ic_launcher)
                            }

                            StringDecoder.decode("", "") -> {
                                holder.picView.setImageResource(R.mipmap.sky_document_3)
                            }

                            StringDecoder.decode("", "") -> {
                                holder.picView.setImageResource(R.mipmap.sky_mp3)
                            }
                        }
                    }
                    // A null name leaves nameText as it was.
                    items[position].name?.let{
                        holder.nameText.text = items[position].name
                    }
                }

                // Runs for guide rows too, where sizeText is invisible.
                holder.sizeText.text = ByteSizeFormatter.format(items[position].size)

                // System files show icon_no and the label whatever their select flag;
                // MediaItemClick also refuses to toggle them.
                if (items[position].isSystemFile) {
                    holder.selectView.setImageResource(R.drawable.icon_no)
                    holder.systemLabel.visibility = View.VISIBLE
                } else {
                    holder.systemLabel.visibility = View.GONE
                    if (items[position].select){
                        holder.selectView.setImageResource(R.mipmap.sky_ok_select)
                    }else{
                        holder.selectView.setImageResource(R.mipmap.sky_no_select_gray)
                    }
                }

                // A new MediaItemClick is bound each time, capturing this position; one handler
                // serves both views and tells them apart by identity.
                ViewClickBinder.setClickListeners(
                    holder.itemView,
                    holder.selectView,
                    clickAction = MediaItemClick(holder, this, position)
                )

                // Each of the two categories reads its own preference key and posts its own
                // highlight runnable.
                if (category == StringDecoder.decode("", "")) {
                    val againGuid = PreferenceHelper.getPreferences().getBoolean(
                        StringDecoder.decode("", ""),
                        false
                    )
                    // All four conditions must hold; posting defers the highlight to the UI
                    // message queue so it runs after this bind returns.
                    if (!againGuid && guideEnabled && position==0 && showCount==0) {
                        holder.itemView.post(GuideHighlight(this, holder.itemView, position))
                    }
                } else if (category == StringDecoder.decode("", "")) {
                    val againGuid = PreferenceHelper.getPreferences().getBoolean(
                        StringDecoder.decode("", ""),
                        false
                    )
                    if (!againGuid && guideEnabled && position==0 && showCount==0) {
                        holder.itemView.post(GuideHighlightAlt(this, holder.itemView, position))
                    }
                }
            }
        }
    }

    /**
     * context must be an Activity, or the cast in show throws.
     */
    fun showGuide(itemView: View, name:String) {
        showCount++
        if (guideDialog == null) {
            guideDialog = GuideBuilder().apply {
                setTargetView(itemView)
                applyAlpha()
                applyCorner()
                applyPadding()
                applyOverlayTarget()
                config.outsideTouchable = false
            }
            guideDialog?.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                // Setting guideDialog to null makes the next showGuide build a fresh builder for
                // the new target view.
                override fun onDismiss() {
                    guideDialog = null
                    guideController?.clear()
                }

                override fun onShown() {

                }
            })
            // Added only when a builder is created, so each builder gets one tip whose first
            // action reports the category and whose second dismisses the guide.
            guideDialog?.addComponent(
                TipComponent(name,{
                    onCategoryClick(category)
                },{
                    guideController?.dismiss()
                })
            )
        }
        // The controller is created once from the builder and reused by later calls.
        if (guideController == null) {
            guideController = guideDialog?.createGuide()
        }
        guideController?.show(context as Activity)
    }

    override fun getItemCount(): Int = items.size


    /**
     * View lookups run once per inflated view and are reused on every rebind.
     */
    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picView = itemView.findViewById<AppCompatImageView>(R.id.pic)
        val sizeText = itemView.findViewById<TextView>(R.id.size)
        val nameText = itemView.findViewById<TextView>(R.id.name)
        val systemLabel = itemView.findViewById<TextView>(R.id.isSystem)
        val selectView = itemView.findViewById<AppCompatImageView>(R.id.select)
        val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.skyRoot)
        val exampleButton = itemView.findViewById<AppCompatImageView>(R.id.exampleBt)
    }
}
