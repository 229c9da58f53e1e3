/*
 * Builds seven CleanBean rows with random sizes and saves them to preferences as Gson JSON, along
 * with a long set five minutes after the current time. It can later read a JSON list back from
 * preferences and add up the sizes of the selected rows. Group names and icons are parallel lists
 * read at the same position, so each needs at least seven entries. getSelectedRubbishSize returns
 * zero when its stored string is empty or missing.
 */
package app.clean

import com.google.gson.Gson
import com.ixratec.skyclean.R
import com.ixratec.skyclean.clean.CleanBean
import app.prefs.PreferenceHelper
import app.text.StringTable.StringDecoder
import java.math.BigDecimal
import java.util.Random

object CleanListHelper {
    /**
     * Each pass of the generating loop overwrites these, so they keep only the last large size and
     * the last small size produced.
     */
    var smallRubbishSize: Float=0f
    var largeRubbishSize = 0f

    var groupNames =arrayListOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""))
    var groupIcons =arrayListOf(
        R.mipmap.sky_group_one, R.mipmap.sky_group_two,
        R.mipmap.sky_group_three, R.mipmap.sky_group_four, R.mipmap.sky_group_five, R.mipmap.sky_group_six,
        R.mipmap.sky_group_seven)

    fun generateCleanData() {
        val cleanDataList = ArrayList<CleanBean>()
        // Positions 0, 1, 2 and 5 get large sizes, and positions 3, 4 and 6 get small ones.
        for (i in 0..6) {
            if (i == 0 || i == 1 || i == 2 || i == 5) {
                // Handle rubbish data size for specific indices
                val rubbishSize = (Random().nextInt(490) + 10) * 1.1
                largeRubbishSize = rubbishSize.toFloat()
                val iconResource = groupIcons[i]
                val title = groupNames[i]
                val sizeText = largeRubbishSize
                cleanDataList.add(CleanBean(iconResource, title, sizeText, true))
            } else {
                // Handle other indices
                val rubbishSize = (Random().nextInt(15) + 5) * 1.2
                smallRubbishSize = rubbishSize.toFloat()
                val iconResource = groupIcons[i]
                val title = groupNames[i]
                val sizeText = smallRubbishSize
                cleanDataList.add(CleanBean(iconResource, title, sizeText, true))
            }
        }
        // The list is stored as one JSON string, and a second value stores the current time plus
        // 300000 ms.
        PreferenceHelper.putValue(
            StringDecoder.decode("", ""),
            Gson().toJson(cleanDataList))
        PreferenceHelper.putValue(
           StringDecoder.decode("", ""),
            System.currentTimeMillis() + 300000)    }

    fun getSelectedRubbishSize(): Float {
        val cleanBeanListString = PreferenceHelper.getPreferences()
            .getString(StringDecoder.decode("", ""), "")
        // When the stored string is empty or missing (the default is ""), the result is an empty
        // list, so the total is 0.
        val cleanBeanList = if (cleanBeanListString != "") {
            ArrayList<CleanBean>(
                (Gson().fromJson(
                    cleanBeanListString,
                    CleanBeanListType().type
                )) as List<CleanBean>
            )
        } else {
            ArrayList()
        }
        val copyList = ArrayList<CleanBean>()
        copyList.addAll(cleanBeanList)
        var totalSize = 0.0f
        for (i in 0 until copyList.size) {
            if (copyList[i].cleanSelect) {
                // Addition goes through BigDecimal built from each float's string form, so 110.0
                // plus 6.0 sums exactly as decimal 116.0 before converting back to Float.
                totalSize = BigDecimal(totalSize.toString()).add(
                    BigDecimal(copyList[i].cleanRubbish.toString())
                ).toFloat()
            }
        }
        return totalSize
    }
}
