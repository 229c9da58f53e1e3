/*
 * Binds a list of NotificationBean entries into rows showing a title, content text, an icon and a
 * selection mark. The icon comes from res, which may be null, an Icon or a Bitmap; null falls back
 * to a default image. No click handling is attached here, so selection state only reflects each
 * bean's select flag at bind time.
 */
package adapters

import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.notification.NotificationBean

/**
 * notifications is a var; after replacing or changing it, the caller must notify the adapter for
 * rows to redraw.
 */
class NotificationAdapter(var notifications:List<NotificationBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationViewHolder -> {

                holder.titleView.text = notifications[position].title
                // A res of any other type leaves the recycled icon unchanged; setImageIcon needs
                // API level 23 or higher.
                if (notifications[position].res==null){
                    holder.iconView.setImageResource(R.mipmap.sky_notification_default)
                }else if(notifications[position].res is Icon) {
                    holder.iconView.setImageIcon(notifications[position].res as Icon)
                }else if(notifications[position].res is Bitmap) {
                    holder.iconView.setImageBitmap(notifications[position].res as Bitmap)
                }
                // The select flag picks between two images, so a row's mark follows the bean only
                // on rebind.
                if (notifications[position].select)holder.selectView.setImageResource(R.mipmap.sky_group_eight)
                else holder.selectView.setImageResource(R.mipmap.sky_group_nine)
                holder.contentView.text = notifications[position].content
            }
        }
    }

    override fun getItemCount(): Int = notifications.size


    /**
     * Lookups happen once per inflated view; titleView reads the view with id name and contentView
     * the view with id text.
     */
    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<AppCompatImageView>(R.id.icon)
        val titleView = itemView.findViewById<TextView>(R.id.name)
        val contentView = itemView.findViewById<TextView>(R.id.text)
        val selectView = itemView.findViewById<AppCompatImageView>(R.id.select)
    }
}
