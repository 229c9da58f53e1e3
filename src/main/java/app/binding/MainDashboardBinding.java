/*
 * Concrete binding for the main dashboard layout. The static table gives each tagged id a slot
 * number from 1 to 76. The first constructor collects the views into a 77-slot array, and the
 * second casts 39 of those slots into the parent's fields, then marks the binding dirty and
 * requests a rebind. The dirty flag is read and written only under the object's lock.
 * executeBindings() sets no view properties, so a rebind just clears the flag. The other bindings
 * in this package follow the same pattern.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainDashboardBinding extends MainScreenBaseBinding {
  /**
   * Maps each resource id to its slot in the views array. Slot 0 is not listed because it holds
   * the layout root, which is cast to ConstraintLayout in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // This title id comes from a different R class than every other entry here. Slot 1 is not
    // passed on to the parent.
    sViewsWithIds.put(com.applovin.sdk.R.id.title, 1);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.more, 2);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyTitle, 3);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.widget, 4);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyRoad, 5);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.bigShow, 6);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.bigJunk, 7);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.all, 8);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.one, 9);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.two, 10);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.three, 11);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.four, 12);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.bigBubble, 13);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.cleanBtn, 14);
    // The five space ids, slots 15 to 19, are numbered, but none of them is handed to the parent
    // constructor.
    sViewsWithIds.put(com.ixratec.skyclean.R.id.spaceOne, 15);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.spaceTwo, 16);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.spaceThree, 17);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.spaceFour, 18);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.spaceFive, 19);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.notification, 20);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.picture, 21);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.video, 22);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.document, 23);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.audio, 24);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.mainAdView, 25);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.vpnView, 26);
    // From here on, each card group numbers a View, Big, Notice, One and Two id in a row. Only the
    // View and Notice slots reach the parent, plus vpnBtn at 31.
    sViewsWithIds.put(com.ixratec.skyclean.R.id.vpnBig, 27);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.vpnNotice, 28);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.vpnOne, 29);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.vpnTwo, 30);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.vpnBtn, 31);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.deviceView, 32);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.deviceBig, 33);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.deviceNotice, 34);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.deviceOne, 35);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.deviceTwo, 36);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.networkTestView, 37);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.networkTestBig, 38);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.networkNotice, 39);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.networkTestOne, 40);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.networkTestTwo, 41);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.junkView, 42);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.junkBig, 43);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.junkNotice, 44);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.junkOne, 45);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.junkTwo, 46);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.pictureView, 47);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.pictureBig, 48);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.pictureNotice, 49);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.pictureOne, 50);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.pictureTwo, 51);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.videoView, 52);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.videoBig, 53);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.videoNotice, 54);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.videoOne, 55);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.videoTwo, 56);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.audioView, 57);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.audioBig, 58);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.audioNotice, 59);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.audioOne, 60);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.audioTwo, 61);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.documentView, 62);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.documentBig, 63);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.documentNotice, 64);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.documentOne, 65);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.documentTwo, 66);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.appView, 67);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.appBig, 68);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.appNotice, 69);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.appOne, 70);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.appTwo, 71);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.notificationView, 72);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.notificationBig, 73);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.notificationNotice, 74);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.notificationOne, 75);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.notificationTwo, 76);
  }

  /**
   * Starts with all bits set (-1) and is set to 1 by the constructor. Any nonzero value makes hasPendingBindings()
   * report pending changes.
   */
  public long mDirtyFlags = -1L;

  public MainDashboardBinding(DataBindingComponent bindingComponent, View root) {
    // 77 is one past the highest slot number, 76, so every number in sViewsWithIds has a place in
    // the array.
    this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 77, sViewsWithIds));
  }

  private MainDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Each index is the number sViewsWithIds gives one id, so renumbering an entry means changing
    // the matching index here. For example, mainAdView is 25 and views[25] is cast to FrameLayout,
    // while views[0] is the root ConstraintLayout. Each cast must agree with the layout's widget
    // type, or a ClassCastException is thrown. The array is not stored, so slots not listed here
    // are not kept by this binding.
    super(bindingComponent, root, (TextView) views[8], (AppCompatImageView) views[69], (ConstraintLayout) views[67], (AppCompatImageView) views[24], (AppCompatImageView) views[59], (ConstraintLayout) views[57], (AppCompatImageView) views[13], (ConstraintLayout) views[7], (AppCompatImageView) views[6], (AppCompatImageView) views[14], (AppCompatImageView) views[34], (ConstraintLayout) views[32], (AppCompatImageView) views[23], (AppCompatImageView) views[64], (ConstraintLayout) views[62], (AppCompatImageView) views[44], (ConstraintLayout) views[42], (FrameLayout) views[25], (AppCompatImageView) views[2], (AppCompatImageView) views[39], (ConstraintLayout) views[37], (AppCompatImageView) views[20], (AppCompatImageView) views[74], (ConstraintLayout) views[72], (TextView) views[9], (AppCompatImageView) views[21], (AppCompatImageView) views[49], (ConstraintLayout) views[47], (ConstraintLayout) views[0], (AppCompatImageView) views[5], (AppCompatImageView) views[3], (TextView) views[11], (AppCompatImageView) views[22], (AppCompatImageView) views[54], (ConstraintLayout) views[52], (AppCompatImageView) views[31], (AppCompatImageView) views[28], (ConstraintLayout) views[26], (AppCompatImageView) views[4]);
    // Clears the tag on the inherited textUpgrader view; nothing else in this class touches that
    // field.
    textUpgrader.setTag(null);
    // Stores this binding on the root view under the dataBinding key, so the binding can be looked
    // up from the view later.
    root.setTag(com.ixratec.skyclean.R.id.dataBinding, this);
    // Written under the same lock as executeBindings() and hasPendingBindings(), so those calls see a consistent flag from any
    // thread.
    synchronized(this) {
      // Until executeBindings() runs, hasPendingBindings() returns true.
      mDirtyFlags = 0x1L;
    }
    // This is called after the flag is set, so a rebind requested here finds work pending. It sits
    // outside the synchronized block, so this object's monitor is not held during the call.
    requestRebind();
  }

  /**
   * No variables are bound, so this sets no view properties. It only resets the flag to 0, after
   * which hasPendingBindings() returns false until the flag is set again.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  /**
   * Takes the lock so it sees the latest write from the constructor or executeBindings(). It
   * returns true from inside the block and returns false only after releasing the lock.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
