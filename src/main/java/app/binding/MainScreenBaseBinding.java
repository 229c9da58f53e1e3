/*
 * Holds the main dashboard's views as typed public fields filled once through a positional
 * constructor. The getters then expose those same fields under dashboard names that often differ
 * from the field names. A concrete subclass must pass the views in exactly the parameter order.
 * The getters, not the field names, show which view serves which role.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Each of the 39 view fields is returned by exactly one getter below. Renaming a field therefore
 * means updating the getter that reads it.
 */
public abstract class MainScreenBaseBinding extends ViewDataBinding {
    public final TextView btO;
    public final AppCompatImageView btN;
    public final ConstraintLayout constraintLayout11;
    public final AppCompatImageView picDup;
    public final AppCompatImageView picImages;
    public final ConstraintLayout constraintLayout12;
    public final AppCompatImageView picVideos;
    public final ConstraintLayout junk_cleaner_layout;
    public final AppCompatImageView picAudios;
    public final AppCompatImageView picBackup;
    public final AppCompatImageView picNotes;
    public final ConstraintLayout constraintLayout13;
    public final AppCompatImageView picUnused;
    public final AppCompatImageView im8;
    public final ConstraintLayout constraintLayout10;
    public final AppCompatImageView garbage_cleaner;
    public final ConstraintLayout debugIcon;
    public final FrameLayout frame;
    public final AppCompatImageView efficiency_upgrader;
    public final AppCompatImageView chartBar;
    public final ConstraintLayout constraintLayout8;
    public final AppCompatImageView deep_cleaner;
    public final AppCompatImageView deepCleanLayout;
    public final ConstraintLayout btP;
    public final TextView textView25;
    public final AppCompatImageView upgradeLayout;
    public final AppCompatImageView cpu_cooler;
    public final ConstraintLayout ime9;
    public final ConstraintLayout textUpgrader;
    public final AppCompatImageView upgrader;
    public final AppCompatImageView text;
    /**
     * This is a TextView despite its name; getUsagePercentText returns it.
     */
    public final TextView memory_booster_layout;
    public final AppCompatImageView junk_cleaner;
    public final AppCompatImageView picAppsBackup;
    public final ConstraintLayout picAppsBackupLayout;
    public final AppCompatImageView installed_apps;
    public final AppCompatImageView deletedLayout;
    public final ConstraintLayout efficiencyLayout;
    public final AppCompatImageView picAllVideos;

    /**
     * Arguments bind by position only, and many neighbours share a type. For example, picDup and
     * picImages are both AppCompatImageView, so swapping them in a subclass compiles and silently
     * exchanges the audio image and badge.
     */
    public MainScreenBaseBinding(Object obj, View view, TextView btO, AppCompatImageView btN, ConstraintLayout constraintLayout11, AppCompatImageView picDup, AppCompatImageView picImages, ConstraintLayout constraintLayout12, AppCompatImageView picVideos, ConstraintLayout junk_cleaner_layout, AppCompatImageView picAudios, AppCompatImageView picBackup, AppCompatImageView picNotes, ConstraintLayout constraintLayout13, AppCompatImageView picUnused, AppCompatImageView im8, ConstraintLayout constraintLayout10, AppCompatImageView garbage_cleaner, ConstraintLayout debugIcon, FrameLayout frame, AppCompatImageView efficiency_upgrader, AppCompatImageView chartBar, ConstraintLayout constraintLayout8, AppCompatImageView deep_cleaner, AppCompatImageView deepCleanLayout, ConstraintLayout btP, TextView textView25, AppCompatImageView upgradeLayout, AppCompatImageView cpu_cooler, ConstraintLayout ime9, ConstraintLayout textUpgrader, AppCompatImageView upgrader, AppCompatImageView text, TextView memory_booster_layout, AppCompatImageView junk_cleaner, AppCompatImageView picAppsBackup, ConstraintLayout picAppsBackupLayout, AppCompatImageView installed_apps, AppCompatImageView deletedLayout, ConstraintLayout efficiencyLayout, AppCompatImageView picAllVideos) {
        // Zero is passed as the count of local observable fields, so this binding watches no
        // observable data.
        super(obj, view, 0);
        this.btO = btO;
        this.btN = btN;
        this.constraintLayout11 = constraintLayout11;
        this.picDup = picDup;
        this.picImages = picImages;
        this.constraintLayout12 = constraintLayout12;
        this.picVideos = picVideos;
        this.junk_cleaner_layout = junk_cleaner_layout;
        this.picAudios = picAudios;
        this.picBackup = picBackup;
        this.picNotes = picNotes;
        this.constraintLayout13 = constraintLayout13;
        this.picUnused = picUnused;
        this.im8 = im8;
        this.constraintLayout10 = constraintLayout10;
        this.garbage_cleaner = garbage_cleaner;
        this.debugIcon = debugIcon;
        this.frame = frame;
        this.efficiency_upgrader = efficiency_upgrader;
        this.chartBar = chartBar;
        this.constraintLayout8 = constraintLayout8;
        this.deep_cleaner = deep_cleaner;
        this.deepCleanLayout = deepCleanLayout;
        this.btP = btP;
        this.textView25 = textView25;
        this.upgradeLayout = upgradeLayout;
        this.cpu_cooler = cpu_cooler;
        this.ime9 = ime9;
        this.textUpgrader = textUpgrader;
        this.upgrader = upgrader;
        this.text = text;
        this.memory_booster_layout = memory_booster_layout;
        this.junk_cleaner = junk_cleaner;
        this.picAppsBackup = picAppsBackup;
        this.picAppsBackupLayout = picAppsBackupLayout;
        this.installed_apps = installed_apps;
        this.deletedLayout = deletedLayout;
        this.efficiencyLayout = efficiencyLayout;
        this.picAllVideos = picAllVideos;
    }

    // The dashboard reads its views under these names; each getter returns the view the layout binds for it
    public AppCompatImageView getNotificationImage() { return deep_cleaner; }
    /**
     * Each content card has three parts: an image and a badge, both AppCompatImageView, and a
     * label, which is a ConstraintLayout. Notification uses deep_cleaner, btP and deepCleanLayout.
     */
    public ConstraintLayout getNotificationLabel() { return btP; }
    public AppCompatImageView getNotificationBadge() { return deepCleanLayout; }
    /**
     * The picture card's trio is upgradeLayout, ime9 and cpu_cooler.
     */
    public AppCompatImageView getPictureImage() { return upgradeLayout; }
    public ConstraintLayout getPictureLabel() { return ime9; }
    public AppCompatImageView getPictureBadge() { return cpu_cooler; }
    /**
     * The video card's trio is junk_cleaner, picAppsBackupLayout and picAppsBackup.
     */
    public AppCompatImageView getVideoImage() { return junk_cleaner; }
    public ConstraintLayout getVideoLabel() { return picAppsBackupLayout; }
    public AppCompatImageView getVideoBadge() { return picAppsBackup; }
    /**
     * The document card's trio is picUnused, constraintLayout10 and im8.
     */
    public AppCompatImageView getDocumentImage() { return picUnused; }
    public ConstraintLayout getDocumentLabel() { return constraintLayout10; }
    public AppCompatImageView getDocumentBadge() { return im8; }
    /**
     * The audio card's trio is picDup, constraintLayout12 and picImages.
     */
    public AppCompatImageView getAudioImage() { return picDup; }
    public ConstraintLayout getAudioLabel() { return constraintLayout12; }
    public AppCompatImageView getAudioBadge() { return picImages; }
    /**
     * The VPN entry is the only one that pairs two image views, the tip and the image, with a
     * ConstraintLayout button.
     */
    public ConstraintLayout getVpnButton() { return efficiencyLayout; }
    public AppCompatImageView getVpnTip() { return deletedLayout; }
    public AppCompatImageView getVpnImage() { return installed_apps; }
    /**
     * Device, network, junk and tool each pair a ConstraintLayout button with an image badge.
     */
    public ConstraintLayout getDeviceButton() { return constraintLayout13; }
    public AppCompatImageView getDeviceBadge() { return picNotes; }
    public ConstraintLayout getNetworkButton() { return constraintLayout8; }
    public AppCompatImageView getNetworkBadge() { return chartBar; }
    public ConstraintLayout getJunkButton() { return debugIcon; }
    public AppCompatImageView getJunkBadge() { return garbage_cleaner; }
    public ConstraintLayout getToolButton() { return constraintLayout11; }
    public AppCompatImageView getToolBadge() { return btN; }
    /**
     * The widget and info buttons are image views, not layouts, so they take no child views.
     */
    public AppCompatImageView getWidgetButton() { return picAllVideos; }
    public AppCompatImageView getInfoButton() { return efficiency_upgrader; }
    public AppCompatImageView getTitleImage() { return text; }
    public AppCompatImageView getBottomImage() { return upgrader; }
    /**
     * The bubble's text is an AppCompatImageView, not a TextView, so text setters do not apply to
     * it.
     */
    public AppCompatImageView getBubbleImage() { return picAudios; }
    public AppCompatImageView getBubbleText() { return picVideos; }
    public AppCompatImageView getBubbleButton() { return picBackup; }
    public ConstraintLayout getCleanTip() { return junk_cleaner_layout; }
    public ConstraintLayout getMainBackground() { return textUpgrader; }
    /**
     * frame is the only FrameLayout among the fields.
     */
    public FrameLayout getAdContainer() { return frame; }
    /**
     * The three storage getters are the only ones that return TextView, and they are the views
     * that can show text directly.
     */
    public TextView getTotalStorageText() { return btO; }
    public TextView getUsedStorageText() { return textView25; }
    public TextView getUsagePercentText() { return memory_booster_layout; }
}
