/*
 * Stateless helpers for UI code that adjust views and the status bar, run an endless shake
 * animation, and read device state: storage of the data partition, the top running task, and the
 * secure setting listing enabled accessibility services. Only the accessibility check keeps values
 * between calls, in fields of p_2, under a lock on p_2.f.
 */
package app.prefs

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import d0.p_2
import androidx.appcompat.app.AppCompatActivity
import ic.StringDecoder
import java.io.File
import java.math.BigDecimal
import kotlin.math.sqrt

/**
 * Only scale and alpha go back to 1. Translation and rotation, which animateShake changes, are
 * left as they are.
 */
inline fun resetViewScale(view: View) = with(view) {
    scaleX = 1F
    scaleY = 1F
    alpha = 1F
}

// true 清除浅色状态栏标志，false 设置该标志
fun setFullscreen(activity: AppCompatActivity, fullscreen: Boolean) {
    if (fullscreen) {
        activity.window.decorView.apply {
            // The and-with-inv() clears only the light-status-bar bit, and the or below sets only
            // that bit, so other systemUiVisibility flags stay as they were.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    } else {
        activity.window.decorView.apply {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

fun animateShake(view: View, duration: Int, offset: Float) {
    val delta = offset
    // deltaY is offset·sin 60°. The X keyframes follow offset·sin(30°·k) and the Y keyframes
    // follow offset − offset·cos(30°·k), so the view traces a circle of radius offset that starts
    // and ends at rest. For offset 10, X runs 0, 5, 8.66, 10 and back, while Y reaches 20 at
    // mid-cycle.
    val deltaY = (sqrt(3.0) / 2 * delta).toFloat()
    // ROTATION_X and ROTATION_Y reuse the TRANSLATION_X values as degrees, so the view also tilts
    // by up to offset degrees.
    val animation = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X,
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(1 / 12f, delta / 2),
            Keyframe.ofFloat(2 / 12f, deltaY),
            Keyframe.ofFloat(3 / 12f, delta),
            Keyframe.ofFloat(4 / 12f, deltaY),
            Keyframe.ofFloat(5 / 12f, delta / 2),
            Keyframe.ofFloat(6 / 12f, 0.0f),
            Keyframe.ofFloat(7 / 12f, -delta / 2),
            Keyframe.ofFloat(8 / 12f, -deltaY),
            Keyframe.ofFloat(9 / 12f, -delta),
            Keyframe.ofFloat(10 / 12f, -deltaY),
            Keyframe.ofFloat(11 / 12f, -delta / 2),
            Keyframe.ofFloat(1f, 0.0f)
        ),
        PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_Y,
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(1 / 12f, delta - deltaY),
            Keyframe.ofFloat(2 / 12f, delta / 2),
            Keyframe.ofFloat(3 / 12f, delta),
            Keyframe.ofFloat(4 / 12f, 3 * delta / 2),
            Keyframe.ofFloat(5 / 12f, delta + deltaY),
            Keyframe.ofFloat(6 / 12f, 2 * delta),
            Keyframe.ofFloat(7 / 12f, delta + deltaY),
            Keyframe.ofFloat(8 / 12f, 3 * delta / 2),
            Keyframe.ofFloat(9 / 12f, delta),
            Keyframe.ofFloat(10 / 12f, delta / 2),
            Keyframe.ofFloat(11 / 12f, delta - deltaY),
            Keyframe.ofFloat(1f, 0.0f)
        ),
        PropertyValuesHolder.ofKeyframe(
            View.ROTATION_X,
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(1 / 12f, delta / 2),
            Keyframe.ofFloat(2 / 12f, deltaY),
            Keyframe.ofFloat(3 / 12f, delta),
            Keyframe.ofFloat(4 / 12f, deltaY),
            Keyframe.ofFloat(5 / 12f, delta / 2),
            Keyframe.ofFloat(6 / 12f, 0.0f),
            Keyframe.ofFloat(7 / 12f, -delta / 2),
            Keyframe.ofFloat(8 / 12f, -deltaY),
            Keyframe.ofFloat(9 / 12f, -delta),
            Keyframe.ofFloat(10 / 12f, -deltaY),
            Keyframe.ofFloat(11 / 12f, -delta / 2),
            Keyframe.ofFloat(1f, 0.0f)
        ),
        PropertyValuesHolder.ofKeyframe(
            View.ROTATION_Y,
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(1 / 12f, delta / 2),
            Keyframe.ofFloat(2 / 12f, deltaY),
            Keyframe.ofFloat(3 / 12f, delta),
            Keyframe.ofFloat(4 / 12f, deltaY),
            Keyframe.ofFloat(5 / 12f, delta / 2),
            Keyframe.ofFloat(6 / 12f, 0.0f),
            Keyframe.ofFloat(7 / 12f, -delta / 2),
            Keyframe.ofFloat(8 / 12f, -deltaY),
            Keyframe.ofFloat(9 / 12f, -delta),
            Keyframe.ofFloat(10 / 12f, -deltaY),
            Keyframe.ofFloat(11 / 12f, -delta / 2),
            Keyframe.ofFloat(1f, 0.0f)
        )
    )
    // duration is one full cycle. LinearInterpolator keeps the keyframes, spaced in twelfths,
    // evenly timed, and INFINITE repeats the cycle until the animator is cancelled.
    animation.apply {
        this.duration = duration.toLong()
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()

    }.start()
}

// 获取总共存储空间（GB），返回字符串
fun getTotalStorageGb(): String {
    //获取data目录
    val data: File = Environment.getDataDirectory()
    //创建一个StatFs对象
    val statFs = StatFs(data.path)
    //获取区块的字节数
    val blockSize = statFs.blockSizeLong

    // Bytes are divided by 1024³ in Float. For example, 4096-byte blocks × 15,000,000 blocks =
    // 61,440,000,000 bytes, which gives 57.22.
    val sizeMb = (blockSize * statFs.blockCountLong / 1024f / 1024f / 1024f).toDouble()
    // Rounds half up to two decimals, then goes through Double, so trailing zeros drop: 32.00 is
    // returned as "32.0".
    val df = BigDecimal(sizeMb).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

    return "$df"
}


// 获取已使用存储空间（GB），返回字符串
fun getUsedStorageGb(sizeKb: Float): String {
    //获取data目录
    val data: File = Environment.getDataDirectory()
    //创建一个StatFs对象
    val statFs = StatFs(data.path)
    //获取可用区块的数量
    val availableBlocks: Long = statFs.availableBlocksLong
    //获取区块的字节数
    val blockSize = statFs.blockSizeLong

    // Used blocks are all blocks minus those available to apps, converted like the total. sizeKb /
    // 1024 is then added as is, so sizeKb 512 adds 0.5.
    val sizeMb = ((blockSize * (statFs.blockCountLong - availableBlocks)) / 1024f / 1024f / 1024f).toDouble() + sizeKb / 1024

    val df = BigDecimal(sizeMb).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    return "$df"
}

// 判断某activity是否处于最上层
fun isTopActivity(context: Context, cls: String): Boolean {
//1、没有参数，返回false
    if (TextUtils.isEmpty(cls)) {
        return false
    }
//2、获得当前栈顶的activity的类名
    val manager = context.getSystemService(StringDecoder.decode("", "")) as ActivityManager
    // The list comes most recent first, so index 0 is the top task; newer Android versions limit
    // it to the caller's own tasks.
    val call = manager.getRunningTasks(10)
    if (call != null && call.size > 0) {
        val task = call[0]
        val compent = task.topActivity
        // Compares fully qualified class names; a null topActivity gives false.
        if (cls == compent?.className) {
            return true
        }
    }
    return false
}

fun isAccessibilityServiceEnabled(context: Context): Boolean = with(context) {
    val accessibilityEnabled = Settings.Secure.getString(contentResolver, p_2.e)
    synchronized(p_2.f) {
        // The entry set is rebuilt only when the setting string is non-null and differs from
        // p_2.g, which then stores it. Entries that ComponentName cannot parse are dropped, and
        // only package names are kept.
        if (accessibilityEnabled != null && accessibilityEnabled != p_2.g) {
            val entries = accessibilityEnabled.split(StringDecoder.decode("", "").toRegex())
            p_2.h = entries
                .mapNotNullTo(HashSet(entries.size)) { entry ->
                    ComponentName.unflattenFromString(entry)?.packageName
                }
            p_2.g = accessibilityEnabled
        }

        // Without a rebuild, the set already stored in p_2.h is used. The result is true only if
        // it holds this app's own packageName.
        p_2.h
    }.contains(packageName)
}
