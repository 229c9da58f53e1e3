package app.network

import android.view.View

/** Hands each click of a view to [clickAction]. */
class ViewClickListener(private val clickAction: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = clickAction(view)
}
