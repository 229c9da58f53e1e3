package app.picture

import android.content.Intent
import android.os.Bundle
import com.ixratec.skyclean.sky.at.picture.LookActivity
import com.ixratec.skyclean.sky.at.picture.PictureActivity

class OpenLookAction(
    private val activity: PictureActivity
) : (Int) -> Unit{

    override fun invoke(position: Int) {
        if (!activity.items[position].isGuide) {
            activity.intentParams().put(ic.a_2.a("", ""), activity.fileType)
            activity.intentParams().put(ic.a_2.a("", ""), activity.items[position].path)
            activity.intentParams().put(ic.a_2.a("", ""), activity.items[position].select)
            activity.intentParams().put(ic.a_2.a("", ""), activity.items[position].isSystemFile)
            activity.intentParams().put(ic.a_2.a("", ""), activity.items[position].size)
            if (activity.intentParams().isNotEmpty()) {
                val bundle = Bundle()
                for ((key, value) in activity.intentParams()) {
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
