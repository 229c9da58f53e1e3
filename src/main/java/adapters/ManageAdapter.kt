/*
 * Shows a list of ManageBean rows, each with a name, an icon drawable and a selection image picked
 * from the bean's select flag. onCreateViewHolder inflates item_manage into a ManageViewHolder,
 * and onBindViewHolder fills it and hands the row view with a ManageClickListener to
 * ViewClickBinder. That listener calls onItemClick with the bean at the bound position. The
 * callback is a no-op until a caller assigns one.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.notification.ManageBean
import app.network.ViewClickBinder

class ManageAdapter(var items: List<ManageBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: (ManageBean) -> Unit = ManageAdapterNoop
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ManageViewHolder
        vh.name.text = items[position].name
        vh.icon.setImageDrawable(items[position].res)
        if (items[position].select) {
            vh.select.setImageResource(R.mipmap.sky_manage_b)
        } else {
            vh.select.setImageResource(R.mipmap.sky_manage_a)
        }
        // The listener keeps the position from this bind, so after items changes the rows must be
        // rebound before clicks map to the right bean.
        ViewClickBinder.setClickListeners(
            *arrayOf(
                vh.itemView,
            ),
            clickAction = ManageClickListener(vh, this, position)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_manage, parent, false)
        return ManageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ManageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        val name: TextView = itemView.findViewById(R.id.name)
        val select: AppCompatImageView = itemView.findViewById(R.id.select)
    }


    private object ManageAdapterNoop : (ManageBean) -> Unit {
        override fun invoke(ignored1: ManageBean) {}
    }
}
