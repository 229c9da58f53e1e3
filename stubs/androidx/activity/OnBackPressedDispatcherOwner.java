// Stand-in for androidx.activity.OnBackPressedDispatcherOwner (AndroidX Activity): the owner a view tree's back-press
// dispatcher is tagged with.
package androidx.activity;

public interface OnBackPressedDispatcherOwner {
}
