/*
 * Handles taps and selection toggles in the expandable list of grouped media items for
 * CleanGroupActivity. A child tap opens a detail dialog whose cancel callback leads to deleting
 * that one item. Each toggle flips selection flags on the activity's shared groups list, pushes
 * that list to the adapter and refreshes the affected group.
 */
package com.ixratec.skyclean.clean

import codec.StringCodec
import app.clean.FileDetailDialog
import app.picture.ByteSizeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpandableClickListener(
    private val activity: CleanGroupActivity
) : ExpandableAdapter.ExpandableListener {

    override fun onChildClick(groupPosition: Int, childPosition: Int) {
        val childItem = activity.groups[groupPosition].childData[childPosition]

        val onConfirm = DeleteConfirmAction(activity, groupPosition, childPosition)

        // Only one detail dialog exists at a time, because the activity's reference is cleared by
        // either callback.
        if (activity.fileDialog == null) {

            val fileDialog = FileDetailDialog(
                childItem.name,
                ByteSizeFormatter.format(childItem.size),
                childItem.path,
                childItem.time
            )

            activity.fileDialog = fileDialog
            // The dialog's confirm path only clears the reference, while its cancel path also
            // starts the deletion.
            fileDialog.onConfirm = ClearDialogRefAction(activity)
            activity.fileDialog?.onCancel = DismissDialogCallback(activity, onConfirm)
            activity.fileDialog?.showDialogSafely(activity.A(), StringCodec.decode("", ""))
        }
    }

    override fun onGroupSelectToggle(groupPosition: Int) {
        val groupViewModel = activity.groups[groupPosition]
        // Flips the group flag and then forces every child to match it, so mixed child states
        // become uniform.
        groupViewModel.groupSelect = !groupViewModel.groupSelect

        groupViewModel.childData.forEach {
            it.selected = groupViewModel.groupSelect
        }

        activity.adapter.groups = activity.groups
        activity.adapter.notifyDataSetChanged()
        // Collapsing and re-expanding the group makes the list redraw its children with the new
        // flags.
        activity.binding.expandableList.collapseGroup(groupPosition)
        activity.binding.expandableList.expandGroup(groupPosition)
        activity.updateSelectionUi()
    }

    override fun onChildSelectToggle(groupPosition: Int, childPosition: Int) {
        val childViewModel = activity.groups[groupPosition].childData[childPosition]
        childViewModel.selected = !childViewModel.selected

        activity.adapter.groups = activity.groups
        activity.adapter.notifyDataSetChanged()
        activity.binding.expandableList.collapseGroup(groupPosition)
        activity.binding.expandableList.expandGroup(groupPosition)
        activity.updateSelectionUi()
    }

    /**
     * Remembers the tapped positions so deletion can run later, after the dialog closes.
     */
    private class DeleteConfirmAction(
        private val activity: CleanGroupActivity,
        private val groupPosition: Int,
        private val childPosition: Int
    ) : () -> Unit {
        override fun invoke() {
            CleanGroupActivity.showDeletingDialog(activity)
            // The deletion runs in a new IO scope, which pathClickDelete cancels when it finishes.
            CoroutineScope(Dispatchers.IO).launch {
                pathClickDelete(activity, groupPosition, childPosition)
            }
        }
    }
}
