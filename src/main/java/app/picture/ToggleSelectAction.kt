/*
 * Toggles the selection of the tapped grid item, then redraws gridAdapter and recomputes the
 * selection size.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.PictureActivity

internal class ToggleSelectAction(
    private val activity: PictureActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.items[position].select = !activity.items[position].select
        activity.gridAdapter?.notifyDataSetChanged()
        PictureActivity.updateSelectionSize(activity)
    }

}
