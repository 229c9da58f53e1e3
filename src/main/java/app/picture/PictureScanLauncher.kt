package app.picture

import app.connection.ParcelColorHelper
import app.strings.StringTable
import com.ixratec.skyclean.sky.at.picture.PictureActivity
import kotlinx.coroutines.launch
import wd.q0_2

class PictureScanLauncher(private val activity: PictureActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value == StringTable.StringDecoder.decode("", "") || value == StringTable.StringDecoder.decode("", "")) {
            val coroutineScope = ParcelColorHelper.withDefaultDispatcher(q0_2.c)
            coroutineScope.launch(block = ResolveRequest(activity, value))
        }
    }
}
