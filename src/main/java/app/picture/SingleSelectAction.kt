/*
 * Applies a tap to the selection: for one file type the tapped item becomes the only selected one,
 * for every other type that item is toggled, and then listAdapter and the selection size are
 * refreshed.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.PictureActivity

class SingleSelectAction(
    private val activity: PictureActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        if (activity.fileType == ic.a_2.a("", "")) {
            for (i in activity.items.indices) {
                activity.items[i].select = i == position
            }
            activity.listAdapter?.notifyDataSetChanged()
            PictureActivity.updateSelectionSize(activity)
        } else {
            activity.items[position].select = !activity.items[position].select
            activity.listAdapter?.notifyDataSetChanged()
            PictureActivity.updateSelectionSize(activity)
        }
    }

}
