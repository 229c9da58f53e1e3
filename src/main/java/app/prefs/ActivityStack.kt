/*
 * Looks up and finishes Activity objects held in one shared list, matching each by its fully
 * qualified class name. Callers add the entries; this code removes only entries that are already
 * finishing.
 */
package app.prefs

import android.app.Activity

object ActivityStack {
    var activities: ArrayList<Activity> = ArrayList()
    fun isActivityRunning(activity: String): Boolean {
        for (it in activities) {
            if (activity == it.javaClass.name && !it.isFinishing) {
                return true
            }
        }
        return false
    }

    fun finishActivities(activity: String) {
        // Iterates over a copy so that removing from activities inside the loop cannot throw
        // ConcurrentModificationException.
        for (it in ArrayList(activities)) {
            if (activity == it.javaClass.name) {
                if (it.isFinishing) {
                    activities.remove(it)
                } else {
                    it.finish()
                }
            }
        }
    }

    fun finishActivitiesExcept(activity: String) {
        // Removals are collected here and applied after the loop, because removing while iterating
        // activities would throw ConcurrentModificationException.
        val deleteList = mutableListOf<Activity>()
        for (it in activities) {
            if (activity != it.javaClass.name) {
                if (it.isFinishing) {
                    deleteList.add(it)
                } else {
                    it.finish()
                }
            }
        }
        activities.removeAll(deleteList)
    }
}
