/*
 * Shows scanned ScanBean media as item_media rows and can show a one-time guide tip over a row.
 * onBindViewHolder picks one of three looks: a guide placeholder, an image loaded through Glide
 * from its uri, or a ready bitmap with a formatted duration. It then sets the size text, the
 * system-file or selection mark and click handling through MediaClickListener. For matching
 * sourceType values it posts a hint runnable on the first row. showTip builds and shows the Guide
 * popup, and the bind and tip paths share showCount, hintShown, tipWindow and popup.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.picture.ScanBean
import guide.Guide
import guide.GuideBuilder
import guide.TipComponent
import app.prefs.PreferenceHelper
import strings.StringDecoder
import app.network.ViewClickBinder
import app.picture.ByteSizeFormatter

class MediaAdapter(
    var context: Context,
    var items: List<ScanBean>,
    var sourceType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Counts showTip calls; binding posts a hint only while this is still 0.
     */
    var showCount = 0
    /**
     * Set once a hint runnable is posted, so later binds of row 0 do not post another.
     */
    var hintShown = false
    var popup: Guide? = null
    var tipWindow: GuideBuilder? = null
    /**
     * Stays false until the caller enables it, and no hint is posted before then.
     */
    var enableHint = false
    /**
     * The callbacks default to no-op objects, so clicks before assignment do nothing; onItemSelect
     * and onItemClick get the row position, and onPathClick gets sourceType.
     */
    var onItemSelect: (Int) -> Unit = MediaAdapterSelectNoop
    var onItemClick: (Int) -> Unit = MediaAdapterPositionNoop
    var onPathClick: (String) -> Unit = MediaAdapterPathNoop
    /**
     * Builds the tip builder only when none exists, aimed at v with text sT, and creates the popup
     * from it only when popup is null. context must be an Activity, or the cast at show fails.
     */
    fun showTip(v: View, sT: String) {
        showCount++
        if (tipWindow == null) {
            tipWindow = GuideBuilder()
            tipWindow?.apply {
                setTargetView(v)
                applyAlpha()
                applyCorner()
                applyPadding()
                applyOverlayTarget()
                config.outsideTouchable = false
                this?.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    // Dropping the builder on dismiss makes the next showTip build a new one for
                    // the view it is given.
                    override fun onDismiss() {
                        tipWindow = null
                        popup?.clear()
                    }

                    override fun onShown() {
                    }
                })
                // The component's first callback reports sourceType through onPathClick, and the
                // second dismisses the popup.
                addComponent(TipComponent(
                    sT,
                    {
                        onPathClick(sourceType)
                    },
                    {
                        popup?.dismiss()
                    },
                ))
            }
        }
        if (popup == null) {
            popup = tipWindow?.createGuide()
        }
        popup?.show(context as Activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MediaViewHolder
        // Guide rows show a fixed example drawable and the example button in place of media
        // content and duration.
        if (items[position].isGuide) {
            vh.time.visibility = View.INVISIBLE
            vh.size.visibility = View.VISIBLE
            vh.isSystem.visibility = View.INVISIBLE
            vh.exampleBt.visibility = View.VISIBLE
            vh.pic.setImageResource(R.drawable.shape_example)
        } else {
            vh.exampleBt.visibility = View.INVISIBLE
            // With no bitmap the image comes from uri and no duration is shown.
            if (items[position].bitmap == null) {
                vh.time.visibility = View.INVISIBLE
                Glide.with(context).load(items[position].uri)
                    .apply(RequestOptions().h())
                    .into(vh.pic)
            } else {
                vh.pic.setImageBitmap(items[position].bitmap)
                vh.time.visibility = View.VISIBLE
                // time divided by 1000 gives whole seconds, and each part is zero-padded: 3725000
                // gives 3725 s, which is hour 1, min 2, sec 5, shown as 01:02:05; 65000 gives
                // 01:05 because a zero hour is left out.
                val time = items[position].time.toInt() / 1000
                val hour = time / 3600
                var min = "" + time % 3600 / 60
                var sec = "" + time % 60
                var hourString = "" + hour
                if (hour < 10) {
                    hourString = "0$hourString"
                }
                if (time % 3600 / 60 < 10) {
                    min = "0$min"
                }
                if (time % 60 < 10) {
                    sec = "0$sec"
                }
                vh.time.text = if (hour > 0) "$hourString:$min:$sec" else "$min:$sec"
            }
        }
        vh.size.text = ByteSizeFormatter.format(items[position].size)
        // System files get a fixed mark and a visible label, and MediaClickListener also ignores
        // select taps on them.
        if (items[position].isSystemFile) {
            vh.select.setImageResource(R.drawable.icon_no)
            vh.isSystem.visibility = View.VISIBLE
        } else {
            vh.isSystem.visibility = View.GONE
            if (items[position].select) {
                vh.select.setImageResource(R.mipmap.sky_ok_select)
            } else {
                vh.select.setImageResource(R.mipmap.sky_no_select)
            }
        }
        // The listener captures this bind's position for both the row and its select image.
        ViewClickBinder.setClickListeners(vh.itemView, vh.select, clickAction = MediaClickListener(vh, this, position))
        // The guide tip is posted once, on the first item, unless the stored flag says it was already seen
        if (sourceType == StringDecoder.decode("", "")) {
            val helpKey = StringDecoder.decode("", "")
            // A missing key counts as not yet seen, the same as a stored false.
            val helpShown = if (PreferenceHelper.getPreferences().contains(helpKey)) {
                PreferenceHelper.getPreferences().getBoolean(helpKey, false)
            } else {
                false
            }
            // All five conditions must hold: not seen, hints enabled, row 0, no tip shown yet and
            // no hint already posted. post defers the runnable until the view's message queue runs
            // it.
            if (!helpShown && enableHint && position == 0 && showCount == 0 && !hintShown) {
                hintShown = true
                vh.itemView.post(
                    FirstHintRunnable(this, vh.itemView, position)
                )
            }
        } else if (sourceType == StringDecoder.decode("", "")) {
            val helpKey = StringDecoder.decode("", "")
            val helpShown = if (PreferenceHelper.getPreferences().contains(helpKey)) {
                PreferenceHelper.getPreferences().getBoolean(helpKey, false)
            } else {
                false
            }
            if (!helpShown && enableHint && position == 0 && showCount == 0 && !hintShown) {
                hintShown = true
                vh.itemView.post(
                    SecondHintRunnable(this, vh.itemView, position)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: AppCompatImageView = itemView.findViewById(R.id.pic)
        val size: TextView = itemView.findViewById(R.id.size)
        val time: TextView = itemView.findViewById(R.id.time)
        val isSystem: TextView = itemView.findViewById(R.id.isSystem)
        val select: AppCompatImageView = itemView.findViewById(R.id.select)

        val exampleBt: AppCompatImageView =
            itemView.findViewById(R.id.exampleBt)
    }


    private object MediaAdapterSelectNoop : (Int) -> Unit {
        override fun invoke(ignored1: Int) {}
    }

    private object MediaAdapterPathNoop : (String) -> Unit {
        override fun invoke(ignored1: String) {}
    }

    private object MediaAdapterPositionNoop : (Int) -> Unit {
        override fun invoke(ignored1: Int) {}
    }

}
