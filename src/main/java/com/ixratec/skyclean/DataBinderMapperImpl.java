/*
 * Binds inflated Android layouts to their generated data-binding classes for the androidx
 * data-binding runtime. The static `layoutIds` table turns a layout resource id into a small index
 * (1–33). The single-view `getDataBinder` switches on that index and checks the root view's tag
 * against an expected string. On a match it builds the binding class for that index, on a tag
 * mismatch it throws, and for any layout not in the table it returns null. `collectDependencies`
 * names one further mapper, from the androidx base-adapters library, alongside this one.
 */
package com.ixratec.skyclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.applovin.exoplayer2.common.a.f0_2;

import ic.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.binding.CcVvBinding;
import app.binding.BgIconDialogBinding;
import app.binding.CleanButtonBinding;
import app.binding.CleanDialogBinding;
import app.binding.CleanScanBinding;
import app.binding.ContentTextLayoutBindingImpl;
import app.binding.DeleteDialogBindingImpl;
import app.binding.DialogDeleteIngBinding;
import app.binding.EmptyLayoutBindingImpl;
import app.binding.ExpandableListLayoutBindingImpl;
import app.binding.FileDetailBindingImpl;
import app.binding.GtLogoFingerBinding;
import app.binding.ImageRecyclerLayoutBindingImpl;
import app.binding.LottieSkyBinding;
import app.binding.MainDashboardBinding;
import app.binding.NativeAdBinding;
import app.binding.NativeAdLayoutBinding;
import app.binding.NativeAdMediaBinding;
import app.binding.NativeAdRecyclerLayoutBindingImpl;
import app.binding.NativeAdSecondaryBindingImpl;
import app.binding.RecyclerBinding;
import app.binding.RecyclerLayoutBindingImpl;
import app.binding.RootButtonsLayoutBindingImpl;
import app.binding.ScanLottieLayoutBindingImpl;
import app.binding.ScanProgressBindingImpl;
import app.binding.ScanResultBindingImpl;
import app.binding.SkyListItemBindingImpl;
import app.binding.SkySeekBarBinding;
import app.binding.TextImageTextLayoutBindingImpl;
import app.binding.VideoPlayerBinding;
import app.binding.VpnSpeedLayoutBindingImpl;
import app.binding.AboutBinding;
import app.binding.ActivityPictureBinding;

/**
 * Each constant below is a positive index used only as a `layoutIds` value and a switch label, so
 * the index 0 stays free. Some binding classes picked in the switch do not share a name with the
 * layout their index is named after; the switch, not the constant name, decides which class is
 * built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run from 1 to 33 with no gaps. Starting at 1 matters because `SparseIntArray.get`
   * returns 0 for a missing key, and `getDataBinder` reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYCLEANDO = 1;

  private static final int LAYOUT_ACTIVITYCLEANGROUP = 2;

  private static final int LAYOUT_ACTIVITYCLEANSCAN = 3;

  private static final int LAYOUT_ACTIVITYCONTROL = 4;

  private static final int LAYOUT_ACTIVITYDELETEOK = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYGUIDEGOOD = 7;

  private static final int LAYOUT_ACTIVITYINFO = 8;

  private static final int LAYOUT_ACTIVITYLOOK = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMANAGE = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 12;

  private static final int LAYOUT_ACTIVITYPICTURE = 13;

  private static final int LAYOUT_ACTIVITYRESULT = 14;

  private static final int LAYOUT_ACTIVITYSERVER = 15;

  private static final int LAYOUT_ACTIVITYVPN = 16;

  private static final int LAYOUT_ACTIVITYVPNRESULT = 17;

  private static final int LAYOUT_ACTIVITYWIDGET = 18;

  private static final int LAYOUT_ACTIVITYWIFI = 19;

  private static final int LAYOUT_ACTIVITYZERO = 20;

  private static final int LAYOUT_ADMAIN = 21;

  private static final int LAYOUT_ADNM = 22;

  private static final int LAYOUT_ADSB = 23;

  private static final int LAYOUT_ADSECONDARY = 24;

  private static final int LAYOUT_DIALOGDELETE = 25;

  private static final int LAYOUT_DIALOGDELETEING = 26;

  private static final int LAYOUT_DIALOGFILEDETAIL = 27;

  private static final int LAYOUT_DIALOGFILEPERMISSION = 28;

  private static final int LAYOUT_DIALOGMSG = 29;

  private static final int LAYOUT_DIALOGNTPERMISSION = 30;

  private static final int LAYOUT_DIALOGVPNSMD = 31;

  private static final int LAYOUT_NBTABLECCUP = 32;

  /**
   * This is the highest index, and it matches the 33 passed as the initial capacity of
   * `layoutIds`. A new layout needs the next index, a `put` in the static block and a case in the
   * switch, or it will map to nothing.
   */
  private static final int LAYOUT_SKYDIALOGWIDGET = 33;

  // Maps layout resource ids to the binding indexes above.
  public static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // The static block fills the table once, when the class loads, before any `getDataBinder` call
    // can read it. Each layout resource id is put exactly once, so no later `put` overwrites an
    // earlier one. For example, `R.layout.activity_main` is stored with value 10.
    layoutIds.put(R.layout.activity_clean_do, LAYOUT_ACTIVITYCLEANDO);
    layoutIds.put(R.layout.activity_clean_group, LAYOUT_ACTIVITYCLEANGROUP);
    layoutIds.put(R.layout.activity_clean_scan, LAYOUT_ACTIVITYCLEANSCAN);
    layoutIds.put(R.layout.activity_control, LAYOUT_ACTIVITYCONTROL);
    layoutIds.put(R.layout.activity_delete_ok, LAYOUT_ACTIVITYDELETEOK);
    layoutIds.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    layoutIds.put(R.layout.activity_guide_good, LAYOUT_ACTIVITYGUIDEGOOD);
    layoutIds.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    layoutIds.put(R.layout.activity_look, LAYOUT_ACTIVITYLOOK);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_manage, LAYOUT_ACTIVITYMANAGE);
    layoutIds.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    layoutIds.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
    layoutIds.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    layoutIds.put(R.layout.activity_server, LAYOUT_ACTIVITYSERVER);
    layoutIds.put(R.layout.activity_vpn, LAYOUT_ACTIVITYVPN);
    layoutIds.put(R.layout.activity_vpn_result, LAYOUT_ACTIVITYVPNRESULT);
    layoutIds.put(R.layout.activity_widget, LAYOUT_ACTIVITYWIDGET);
    layoutIds.put(R.layout.activity_wifi, LAYOUT_ACTIVITYWIFI);
    layoutIds.put(R.layout.activity_zero, LAYOUT_ACTIVITYZERO);
    layoutIds.put(R.layout.ad_main, LAYOUT_ADMAIN);
    layoutIds.put(R.layout.ad_nm, LAYOUT_ADNM);
    layoutIds.put(R.layout.ad_sb, LAYOUT_ADSB);
    layoutIds.put(R.layout.ad_secondary, LAYOUT_ADSECONDARY);
    layoutIds.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    layoutIds.put(R.layout.dialog_delete_ing, LAYOUT_DIALOGDELETEING);
    layoutIds.put(R.layout.dialog_file_detail, LAYOUT_DIALOGFILEDETAIL);
    layoutIds.put(R.layout.dialog_file_permission, LAYOUT_DIALOGFILEPERMISSION);
    layoutIds.put(R.layout.dialog_msg, LAYOUT_DIALOGMSG);
    layoutIds.put(R.layout.dialog_nt_permission, LAYOUT_DIALOGNTPERMISSION);
    layoutIds.put(R.layout.dialog_vpn_smd, LAYOUT_DIALOGVPNSMD);
    layoutIds.put(R.layout.nb_table_c_cup, LAYOUT_NBTABLECCUP);
    layoutIds.put(R.layout.sky_dialog_widget, LAYOUT_SKYDIALOGWIDGET);
  }

  /**
   * The runtime reads this list to find other mappers to consult besides this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added. A fresh list is built on every
    // call, so callers may change it without touching any shared state.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base-adapters mapper is created new on each call rather than cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The result is reached in two lookups: the layout id is first turned into an index through
   * `layoutIds`, and the switch then picks the binding class. Null comes back only when the layout
   * id is absent from the table; every known layout either yields a binding or throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from `layoutIds` yields 0. For example, an id from another library's
    // layout gives 0, skips the whole block and reaches the final `return null`.
    int localizedLayoutId = layoutIds.get(layoutId);
    // All stored indexes are 1 or greater, so any value above 0 has a matching case below.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the case that runs. A root view with no tag cannot be
      // matched to any binding, so this step rejects it before the switch.
      final Object tag = view.getTag();
      // A null tag throws an unchecked `RuntimeException` rather than returning null. Callers
      // therefore cannot mistake a bad view for an unhandled layout.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      // There is no default branch. Every value that passes the `> 0` check is one of the 33
      // constants, so each known index reaches a case that either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLEANDO: {
          // `equals` is called on the decoded string, not on the tag. A tag of any other type
          // therefore just fails the comparison and falls to the throw below, instead of causing a
          // cast error. The same pattern repeats in every case.
          if(StringDecoder.decode("", "").equals(tag)) {
            // The binding is built from the supplied component and view. Which generated class is
            // used depends only on the index, here 1.
            return new ScanProgressBindingImpl(component, view);
          }
          // A tag that is present but does not match is reported as an `IllegalArgumentException`.
          // The tag object itself is passed into the message builder, so the message can include
          // the tag that was found.
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYCLEANGROUP: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ExpandableListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYCLEANSCAN: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ScanLottieLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYCONTROL: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYDELETEOK: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new LottieSkyBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new CleanButtonBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYGUIDEGOOD: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new GtLogoFingerBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYINFO: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYLOOK: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if(StringDecoder.decode("", "").equals(tag)) {
            // Worked path: `R.layout.activity_main` gives index 10 from the table. With a non-null
            // tag equal to the decoded string, this case returns a `MainDashboardBinding`.
            return new MainDashboardBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYMANAGE: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPICTURE: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityPictureBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if(StringDecoder.decode("", "").equals(tag)) {
            // Here the switch, not the layout name, decides the class: the result-screen index 14
            // yields `SkyListItemBindingImpl`.
            return new SkyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSERVER: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ImageRecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYVPN: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new VpnSpeedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYVPNRESULT: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new NativeAdRecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYWIDGET: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYWIFI: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new CleanScanBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYZERO: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new SkySeekBarBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ADMAIN: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new NativeAdBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ADNM: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new NativeAdLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ADSB: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new NativeAdMediaBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_ADSECONDARY: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new NativeAdSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGDELETE: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new DeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGDELETEING: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new DialogDeleteIngBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGFILEDETAIL: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new FileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGFILEPERMISSION: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new TextImageTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGMSG: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ContentTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGNTPERMISSION: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new RootButtonsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGVPNSMD: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new CleanDialogBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_NBTABLECCUP: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new BgIconDialogBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
        case  LAYOUT_SKYDIALOGWIDGET: {
          if(StringDecoder.decode("", "").equals(tag)) {
            // This is the last index, 33. It is reached for `R.layout.sky_dialog_widget` and
            // returns `CcVvBinding` when the tag matches.
            return new CcVvBinding(component, view);
          }
          throw new IllegalArgumentException(f0_2.a("", "", new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the index was 0, meaning the layout id is not in `layoutIds`. Every known
    // index returns or throws inside the switch.
    return null;
  }

  /**
   * The overload for layouts whose bindings span several root views. It looks only at the first
   * view's tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is read. This guard also keeps `views[0]` below
    // from going out of bounds.
    if(views.length == 0) {
      return null;
    }
    // The same table lookup as in the single-view overload, with 0 again meaning the layout is
    // unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is checked for a tag; the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the same null-tag exception as the single-view overload.
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    // Every path that does not throw ends here, so this overload returns null for both known and
    // unknown layouts.
    return null;
  }
}
