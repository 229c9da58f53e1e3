/*
 * Shows the widget dialog held in activity.loader. The dialog is created and wired only when none
 * exists, so a reused fragment keeps its callbacks.
 */
package app.widget

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.b_2
import app.util.StringDecoder
import com.ixratec.skyclean.sky.at.normal.widget.WidgetActivity

suspend fun ShowWidgetDialogCoroutine(activity: WidgetActivity) {
    if (activity.loader == null) {
        // New fragments get DismissDialogAction as onDismiss and UpdateStorageWidgetAction as
        // onClose, replacing the fragment's no-op defaults.
        activity.loader = WidgetDialogFragment()
        activity.loader?.onDismiss = DismissDialogAction(activity)
        activity.loader?.onClose = UpdateStorageWidgetAction(activity)
    }
    val dialog = activity.loader
    if (dialog != null) {
        val fm = activity.supportFragmentManager
        StringDecoder.decode("", "")
        try {
            // The field is looked up on DialogFragment itself because getDeclaredField ignores
            // inherited fields, so dialog.javaClass would not find it. A failed lookup or write is
            // only printed, and the show still proceeds.
            val clazz: Class<*> = DialogFragment::class.java
            val field = clazz.getDeclaredField(StringDecoder.decode("", ""))
            field.isAccessible = true // 设置可以访问私有字段
            // 设置新值（false）
            field.set(dialog, false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            val clazz: Class<*> = DialogFragment::class.java
            val field = clazz.getDeclaredField(StringDecoder.decode("", ""))
            field.isAccessible = true // 设置可以访问私有字段
            // 设置新值（true）
            field.set(dialog, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val ft: b_2 = b_2(fm)
        StringDecoder.decode("", "")
        // 添加对话框并提交事务
        ft.h(0, dialog, StringDecoder.decode("", ""), 1)
        ft.e()
    }
}
