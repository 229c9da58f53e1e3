/*
 * Shows a list of Profile entries as selectable server rows from item_server, each with an icon, a
 * name, a ping label with a suffix and a selected or unselected marker. pType decides the ping
 * label's colour or hides it. A tap on the row reports its bound position through onItemClick,
 * which is a no-op until a caller assigns it.
 */
package adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.github.shadowsocks.database.Profile
import com.ixratec.skyclean.R
import com.ixratec.skyclean.StringTable
import app.network.ViewClickBinder

class ServerAdapter(var servers: List<Profile>) :
RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var onItemClick: (Int) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ServerViewHolder
        holder.icon.setImageResource(servers[position].icon)
        holder.name.text = servers[position].name
        holder.speed.text = servers[position].ping.toString() + StringTable.decode("", "")
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // selection marker.
        if(servers[position].isSelect) {
            holder.select.setBackgroundResource(R.mipmap.sky_vpn_result_ii)
        }
        else {
            holder.select.setBackgroundResource(R.mipmap.sky_vpn_result_oo)
        }

        // A value of 0 hides the label with INVISIBLE, which keeps its layout space, and values 1
        // to 3 colour the label and show it. Any other value leaves the colour and visibility from
        // whichever row this holder showed before.
        when(servers[position].pType) {
            0 -> {
                holder.speed.visibility = View.INVISIBLE
            }
            1 -> {
                // Color.parseColor throws IllegalArgumentException if the decoded string is not a
                // valid colour.
                holder.speed.setTextColor(Color.parseColor(StringTable.decode("", "")))
                holder.speed.visibility = View.VISIBLE
            }
            2 -> {
                holder.speed.setTextColor(Color.parseColor(StringTable.decode("", "")))
                holder.speed.visibility = View.VISIBLE
            }
            3 -> {
                holder.speed.setTextColor(Color.parseColor(StringTable.decode("", "")))
                holder.speed.visibility = View.VISIBLE
            }
        }
        ViewClickBinder.setClickListeners(*arrayOf<View>(holder.itemView)) { view ->
            if (view == holder.itemView) {
                onItemClick.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_server, parent, false)
        return ServerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return servers.size
    }

    /**
     * The !! checks make a layout that lacks any of these ids fail when the holder is created
     * rather than later, on bind.
     */
    inner class ServerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<AppCompatImageView>(R.id.icon)!!
        val name = view.findViewById<TextView>(R.id.name)!!
        val speed = view.findViewById<TextView>(R.id.speed)!!
        val select = view.findViewById<AppCompatImageView>(R.id.select)!!
    }
}
