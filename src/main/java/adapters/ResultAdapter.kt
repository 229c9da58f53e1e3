/*
 * Binds a list of ResultBean entries to rows inflated from item_result, each showing an icon,
 * name, content, an optional notice marker and an action button labelled according to the entry's
 * type. The first row is styled differently, and its button shakes on every bind. Callers assign
 * onItemClick and onButtonClick after construction, and both receive the position captured when
 * the row was bound.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixratec.skyclean.R
import com.ixratec.skyclean.StringTable
import com.ixratec.skyclean.clean.ResultBean
import app.network.ViewClickBinder
import app.prefs.animateShake

class ResultAdapter(var items: List<ResultBean>) :
RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var onItemClick: (Int) -> Unit = {}
    var onButtonClick: (Int) -> Unit ={}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ResultViewHolder
        holder.name.text = items[position].name
        holder.content.text = items[position].content
        holder.icon.setImageResource(items[position].res)
        // Row 0 gets the highlighted background and every other row resets to the plain one, which
        // matters because holders are recycled between positions.
        if(position == 0) {
            holder.button.setBackgroundResource(R.mipmap.sky_fuck_b)
        }
        else {
            holder.button.setBackgroundResource(R.mipmap.sky_fuck_a)
        }

        // The type is compared with each decoded string in order, and the first match sets the
        // label; any type that matches none falls back to the else label.
        when(items[position].type) {
            StringTable.decode("", "") -> holder.button.text = StringTable.decode("", "")
            StringTable.decode("", "") -> holder.button.text = StringTable.decode("", "")
            StringTable.decode("", "") -> holder.button.text = StringTable.decode("", "")
            StringTable.decode("", "") -> holder.button.text = StringTable.decode("", "")
            else -> holder.button.text = StringTable.decode("", "")
        }
        if(items[position].isNotice)
        holder.noticeView.visibility = View.VISIBLE
        else
            holder.noticeView.visibility = View.GONE

        if(position == 0) {
            animateShake(holder.button, 1000, 3.0f)
        }

        // The button and the whole row share one callback, which tells them apart by identity. The
        // position is captured at bind time, so a row that moves without being rebound reports its
        // old index.
        ViewClickBinder.setClickListeners(holder.button, holder.root) { view ->
            if (view == holder.button) {
                onButtonClick.invoke(position)
            } else if (view == holder.root) {
                onItemClick.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_result, parent, false)
        return ResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The views are looked up once per holder. These are platform-typed fields, so a missing id
     * yields null and fails only at bind time.
     */
    inner class ResultViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<AppCompatImageView>(R.id.icon)
        val name = view.findViewById<TextView>(R.id.name)
        val content = view.findViewById<TextView>(R.id.content)
        val button = view.findViewById<TextView>(R.id.btn)
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        val noticeView = view.findViewById<AppCompatImageView>(R.id.noticeView)
    }
}
