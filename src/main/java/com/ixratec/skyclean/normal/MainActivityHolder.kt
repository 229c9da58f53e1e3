package com.ixratec.skyclean.normal

import app.prefs.ActivityStack
import java.lang.ref.WeakReference

// The dashboard that is running, as the activity stack holds it.
object MainActivityHolder {
    val instance: WeakReference<MainActivity>
        get() = WeakReference(ActivityStack.activities.filterIsInstance<MainActivity>().lastOrNull())
}
