/*
 * Turns a tap on a list position into opening LookActivity with that item's details, and does
 * nothing for guide entries.
 */
package app.picture

import android.content.Intent
import android.os.Bundle
import com.ixratec.skyclean.sky.at.picture.LookActivity
import com.ixratec.skyclean.sky.at.picture.PictureActivity

class OpenLookAction(
    private val activity: PictureActivity
) : (Int) -> Unit{

    /**
     * The position indexes activity.items directly, so it must lie within the current list.
     */
    override fun invoke(position: Int) {
        if (!activity.items[position].isGuide) {
            // Entries are added to the activity's shared extras map, so anything it already holds
            // is forwarded with the file type and the item's path, selection, system-file flag and
            // size.
            activity.extras.put(ic.a_2.a("", ""), activity.fileType)
            activity.extras.put(ic.a_2.a("", ""), activity.items[position].path)
            activity.extras.put(ic.a_2.a("", ""), activity.items[position].select)
            activity.extras.put(ic.a_2.a("", ""), activity.items[position].isSystemFile)
            activity.extras.put(ic.a_2.a("", ""), activity.items[position].size)
            if (activity.extras.isNotEmpty()) {
                val bundle = Bundle()
                for ((key, value) in activity.extras) {
                    bundle.putSerializable(key, value)
                }
                activity.startActivity(
                    Intent(activity, LookActivity::class.java).putExtras(bundle)
                )
            } else {
                activity.startActivity(Intent(activity, LookActivity::class.java))
            }
        }
    }
}
