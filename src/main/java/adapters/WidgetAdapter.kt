/*
 * Renders WidgetState entries as rows from item_widget_one, each with a label, a progress bar and
 * a clickable widget view. Clicks on the widget view go to a WidgetClickListener built from this
 * adapter and the row's position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixratec.skyclean.R
import app.widget.WidgetState

class WidgetAdapter(var items: List<WidgetState>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: (Int) -> Unit = {}

    val normalViewType = 1
    val headerViewType = 2

    /**
     * Position 0 gets its own view type, so RecyclerView recycles the first row's holder
     * separately from the rest, even though both types inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else normalViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as WidgetViewHolder
        holder.nameView.text = items[position].label
        // the bound must be set first, otherwise the value is clamped to the previous max
        holder.progressBar.max = items[position].progress
        holder.progressBar.progress = items[position].total
        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous position.
        holder.widgetView.setOnClickListener(WidgetClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_one, parent, false)
        return WidgetViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class WidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name) as TextView
        val progressBar: ProgressBar = view.findViewById(R.id.skyWidgetProgress) as ProgressBar
        val widgetView: TextView = view.findViewById(R.id.widget) as TextView
    }
}
