/*
 * Backs a two-level list from groups, where each ExpandableMode gives a group row and each of its
 * childData items gives a child row. A row shows the item's name, its size as formatted by
 * ByteSizeFormatter, and a checked or unchecked icon. Each bind attaches click listeners built
 * from this adapter and the row's current positions: one for a group's icon, and, for a child, one
 * for its icon and one for the whole row. Rows are recycled through convertView.
 */
package com.ixratec.skyclean.clean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import app.clean.ExpandableChildClickListener
import app.clean.GroupChildClickListener
import app.clean.GroupClickListener
import app.clean.ViewHolderHelper
import app.picture.ByteSizeFormatter
import com.ixratec.skyclean.R

/** The junk groups and their files for CleanGroupActivity's expandable list; clicks go to the listener. */
class ExpandableAdapter(
    @JvmField var groups: ArrayList<ExpandableMode>,
    private val context: Context
) : BaseExpandableListAdapter() {

    @JvmField
    var listener: ExpandableListener? = null

    interface ExpandableListener {
        fun onChildClick(groupPosition: Int, childPosition: Int)
        fun onGroupSelectToggle(groupPosition: Int)
        fun onChildSelectToggle(groupPosition: Int, childPosition: Int)
    }

    /**
     * One shared helper instance looks up child views and sets their text for every row.
     */
    private val views = ViewHolderHelper.SingletonHolder.instance

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = groups[groupPosition].childData.size

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = groups[groupPosition].childData[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are only positions, so child 0 of group 0 and child 0 of group 1 both get id 0;
     * hasStableIds returning false tells the list not to rely on them.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled row when one is offered; otherwise inflates with the parent for
        // layout params but without attaching to it.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_clean_group, parent, false)
        val group = groups[groupPosition]
        views.setText(view, R.id.groupName, group.name)
        views.setText(view, R.id.groupSize, ByteSizeFormatter.instance.format(group.groupSize))
        val select = views.findView<ImageView>(view, R.id.groupSelect)
        // Set on every bind, because a recycled row still shows the icon of the group it last
        // displayed.
        select.setImageResource(if (group.groupSelect) R.drawable.clean_checked else R.drawable.clean_unchecked)
        // A new listener on each bind makes a recycled row report its current group position, not
        // the one it was first built for.
        select.setOnClickListener(GroupClickListener(this, groupPosition))
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_clean_child, parent, false)
        val child = groups[groupPosition].childData[childPosition]
        views.setText(view, R.id.childName, child.name)
        views.setText(view, R.id.childSize, ByteSizeFormatter.instance.format(child.size))
        val select = views.findView<ImageView>(view, R.id.childSelect)
        select.setImageResource(if (child.selected) R.drawable.clean_checked else R.drawable.clean_unchecked)
        // The icon and the whole row get separate listeners, so a tap on the icon and a tap
        // elsewhere on the row are handled apart.
        select.setOnClickListener(ExpandableChildClickListener(this, groupPosition, childPosition))
        view.setOnClickListener(GroupChildClickListener(this, groupPosition, childPosition))
        return view
    }
}
