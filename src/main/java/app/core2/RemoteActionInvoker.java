/*
 * Bridges ad requests to a remote adapter reached through the accessor's delegate. execute
 * forwards the request parcel, the config and header JSON, the callback and the tags to
 * loadNativeAd. executeWithResult fetches three remote mappers and picks a branch by which mapper
 * exists and which asset keys the request lists. It reads that mapper's assets through numbered
 * binder transactions into an AdOverlayInfo, then builds a secondary renderer from it and wires up
 * callbacks. Remote failures while fetching the mappers or loading become WrappedException4;
 * requests with no usable result become CodedException2 with code 1.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import app.remote2.AdRequestParcel;
import app.strings.StringTable;
import app.util.JsonConverter;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import app.remote2.CallbackWrapper;

public final class RemoteActionInvoker implements RequestExecutor {
  public final Context context;
  public final Executor executor;
  public final MediaComponentFactory delegate;

  @Override
  public final void execute(EventPair event, RemoteConfig2 config, AdSessionHandles handles) throws WrappedException4 {
    SafeFlagAccessor msSap = (SafeFlagAccessor) handles.accessor;
    Context context = this.context;
    // The event target must be an AdRequestConfig; any other type throws ClassCastException.
    AdRequestParcel adRequestParcel = ((AdRequestConfig) event.event.target).requestInfo;
    String path = config.config.toString();
    String header = JsonConverter.toJsonString(config.header);
    IMediaController msSac = (IMediaController) handles.callback;
    AdRequestInfo adConfig = ((AdRequestConfig) event.event.target).adConfig;
    ArrayList adTags = ((AdRequestConfig) event.event.target).adTags;
    Objects.requireNonNull(msSap);
    try {
      msSap.delegate.loadNativeAd(
        new ObjectWrapper2<>(context),
        adRequestParcel,
        path,
        header,
        msSac,
        adConfig,
        adTags);
    } catch (Throwable th) {
      // Any Throwable from the remote call, including runtime errors, is rethrown wrapped.
      throw new WrappedException4(th);
    }
  }

  /**
   * Tags are stored as strings, so the numeric key is converted first; for example, 6 is looked up
   * as "6".
   */
  public static final boolean hasAsset(EventPair infoPair, int assetKey) {
    return ((AdRequestConfig) infoPair.event.target).adTags.contains(Integer.toString(assetKey));
  }

  @Override
  public final Object executeWithResult(EventPair eventPair, RemoteConfig2 remoteConfig, AdSessionHandles sessionHandles)
    throws WrappedException4, CodedException2 {

    RendererService k;
    SafeFlagAccessor msSap = (SafeFlagAccessor) sessionHandles.accessor;
    Objects.requireNonNull(msSap);

    // Each mapper lookup wraps its own failure, and any failure aborts the whole call before a
    // branch is chosen.
    try {
      k = msSap.delegate.getBannerAdMapper();
    } catch (Throwable th) {
      throw new WrappedException4(th);
    }

    SafeFlagAccessor msSap2 = (SafeFlagAccessor) sessionHandles.accessor;
    Objects.requireNonNull(msSap2);

    PlayerService l;
    try {
      l = msSap2.delegate.getNativeAdMapper();
    } catch (Throwable th) {
      throw new WrappedException4(th);
    }

    SafeFlagAccessor msSap3 = (SafeFlagAccessor) sessionHandles.accessor;
    Objects.requireNonNull(msSap3);

    MonitorService o;
    try {
      o = msSap3.delegate.getNativeAd();
    } catch (Throwable th) {
      throw new WrappedException4(th);
    }

    AdObjectWrapper jx;
    ServiceInterface3 nu;

    AdOverlayInfo info;
    // Branches are tried in fixed order: the native ad with tag 6, then k with 6, k with 2, l with
    // 6, and l with 1. For example, with both mappers present and tags {"1","2"}, the k branch
    // with state 2 wins.
    if (o != null && hasAsset(eventPair, 6)) {

      info = AdOverlayInfo.fromRemote(o);

    } else if (k != null && hasAsset(eventPair, 6)) {

      try {
        jx = AdOverlayInfo.wrapRemote(k.getRemoteBinder(), null);
        nu = k.getServiceInterface();
        View view = (View) AdOverlayInfo.unwrapObject(k.getPrimaryView());

        String s0;
        {
          Parcel parcel = k.newParcel();
          // Each transaction code gets a fresh parcel; one value is read from the reply and the
          // parcel is recycled before the next code.
          parcel = k.transact(2, parcel);
          String readString = parcel.readString();
          s0 = readString;
          parcel.recycle();
        }

        ArrayList list;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(3, parcel);
          ArrayList readList = parcel.readArrayList(ParcelUtils.CLASS_LOADER);
          list = readList;
          parcel.recycle();
        }

        String s1;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(4, parcel);
          String readString = parcel.readString();
          s1 = readString;
          parcel.recycle();
        }

        Bundle bundle = k.getExtras();

        String s2;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(6, parcel);
          String readString = parcel.readString();
          s2 = readString;
          parcel.recycle();
        }

        View view2 = (View) AdOverlayInfo.unwrapObject(k.getSecondaryView());
        ObjectWrapper ow = k.getAssetObject();

        String s3;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(8, parcel);
          String readString = parcel.readString();
          s3 = readString;
          parcel.recycle();
        }

        String s4;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(9, parcel);
          String readString = parcel.readString();
          s4 = readString;
          parcel.recycle();
        }

        double value;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(7, parcel);
          double readDouble = parcel.readDouble();
          value = readDouble;
          parcel.recycle();
        }

        // Unlike the tag-2 branch, this one leaves the state to the factory method, with null and
        // 0.0F in the last two slots.
        info = AdOverlayInfo.create(
          jx,
          nu,
          view,
          s0,
          list,
          s1,
          bundle,
          s2,
          view2,
          ow,
          s3,
          s4,
          value,
          k.getBinderMetadata(),
          null,
          0.0F);

      } catch (RemoteException e) {
        Logger2.warnWithThrowable(StringTable.decode("", ""), e);
        // A RemoteException leaves info null, so the call ends in the final CodedException2 rather
        // than propagating.
        info = null;
      }

    } else if (k != null && hasAsset(eventPair, 2)) {

      try {
        jx = AdOverlayInfo.wrapRemote(k.getRemoteBinder(), null);
        nu = k.getServiceInterface();
        View view = (View) AdOverlayInfo.unwrapObject(k.getPrimaryView());

        String s0;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(2, parcel);
          String readString = parcel.readString();
          s0 = readString;
          parcel.recycle();
        }

        ArrayList list;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(3, parcel);
          ArrayList readList = parcel.readArrayList(ParcelUtils.CLASS_LOADER);
          list = readList;
          parcel.recycle();
        }

        String s1;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(4, parcel);
          String readString = parcel.readString();
          s1 = readString;
          parcel.recycle();
        }

        Bundle bundle = k.getExtras();

        String s2;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(6, parcel);
          String readString = parcel.readString();
          s2 = readString;
          parcel.recycle();
        }

        View view2 = (View) AdOverlayInfo.unwrapObject(k.getSecondaryView());
        ObjectWrapper ow = k.getAssetObject();

        String s3;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(8, parcel);
          String readString = parcel.readString();
          s3 = readString;
          parcel.recycle();
        }

        String s4;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(9, parcel);
          String readString = parcel.readString();
          s4 = readString;
          parcel.recycle();
        }

        double value;
        {
          Parcel parcel = k.newParcel();
          parcel = k.transact(7, parcel);
          double readDouble = parcel.readDouble();
          value = readDouble;
          parcel.recycle();
        }

        RemoteMetadata tu = k.getBinderMetadata();

        info = new AdOverlayInfo();
        // Assets that have no dedicated field are stored under keys from the string table.
        info.state = 2;
        info.adRequest = jx;
        info.adMediator = nu;
        info.adView = view;

        info.putAsset(StringTable.decode("", ""), s0);
        info.signals = list;
        info.putAsset(StringTable.decode("", ""), s1);
        info.extras = bundle;
        info.putAsset(StringTable.decode("", ""), s2);
        info.mediaView = view2;
        info.overlayImage = ow;
        info.putAsset(StringTable.decode("", ""), s3);
        info.putAsset(StringTable.decode("", ""), s4);
        info.starRating = value;
        info.binderTarget = tu;

      } catch (RemoteException e) {
        Logger2.warnWithThrowable(StringTable.decode("", ""), e);
        info = null;
      }

    } else if (l != null && hasAsset(eventPair, 6)) {

      try {
        jx = AdOverlayInfo.wrapRemote(l.getRemoteBinder(), null);
        nu = l.getServiceInterface();
        View view = (View) AdOverlayInfo.unwrapObject(l.getPrimaryView());

        String s0;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(2, parcel);
          String readString = parcel.readString();
          s0 = readString;
          parcel.recycle();
        }

        ArrayList list;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(3, parcel);
          ArrayList readList = parcel.readArrayList(ParcelUtils.CLASS_LOADER);
          list = readList;
          parcel.recycle();
        }

        String s1;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(4, parcel);
          String readString = parcel.readString();
          s1 = readString;
          parcel.recycle();
        }

        Bundle bundle = l.getExtras();

        String s2;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(6, parcel);
          String readString = parcel.readString();
          s2 = readString;
          parcel.recycle();
        }

        View view2 = (View) AdOverlayInfo.unwrapObject(l.getSecondaryView());
        ObjectWrapper ow = l.getAssetObject();

        RemoteMetadata tu = l.getBinderMetadata();

        String s3;
        {
          Parcel parcel = l.newParcel();
          // For this mapper, code 7 is read as a string, while the k branches read it as a double.
          parcel = l.transact(7, parcel);
          String readString = parcel.readString();
          s3 = readString;
          parcel.recycle();
        }

        AdOverlayInfo ae = AdOverlayInfo.create(
          jx,
          nu,
          view,
          s0,
          list,
          s1,
          bundle,
          s2,
          view2,
          ow,
          null,
          null,
          -1.0,
          tu,
          s3,
          0.0F);

        info = ae;
      } catch (RemoteException e) {
        Logger2.warnWithThrowable(StringTable.decode("", ""), e);
        info = null;
      }

    } else if (l != null && hasAsset(eventPair, 1)) {

      try {
        jx = AdOverlayInfo.wrapRemote(l.getRemoteBinder(), null);
        nu = l.getServiceInterface();
        View view = (View) AdOverlayInfo.unwrapObject(l.getPrimaryView());

        String s0;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(2, parcel);
          String readString = parcel.readString();
          s0 = readString;
          parcel.recycle();
        }

        ArrayList list;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(3, parcel);
          ArrayList readList = parcel.readArrayList(ParcelUtils.CLASS_LOADER);
          list = readList;
          parcel.recycle();
        }

        String s1;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(4, parcel);
          String readString = parcel.readString();
          s1 = readString;
          parcel.recycle();
        }

        Bundle bundle = l.getExtras();

        String s2;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(6, parcel);
          String readString = parcel.readString();
          s2 = readString;
          parcel.recycle();
        }

        View view2 = (View) AdOverlayInfo.unwrapObject(l.getSecondaryView());
        ObjectWrapper ow = l.getAssetObject();

        String s3;
        {
          Parcel parcel = l.newParcel();
          parcel = l.transact(7, parcel);
          String readString = parcel.readString();
          s3 = readString;
          parcel.recycle();
        }

        RemoteMetadata tu = l.getBinderMetadata();

        info = new AdOverlayInfo();
        info.state = 1;
        info.adRequest = jx;
        info.adMediator = nu;
        info.adView = view;

        info.putAsset(StringTable.decode("", ""), s0);
        info.signals = list;
        info.putAsset(StringTable.decode("", ""), s1);
        info.extras = bundle;
        info.putAsset(StringTable.decode("", ""), s2);
        info.mediaView = view2;
        info.overlayImage = ow;
        info.putAsset(StringTable.decode("", ""), s3);
        // This branch stores the metadata in binderTargetBackup, not in binderTarget.
        info.binderTargetBackup = tu;

      } catch (RemoteException e) {
        Logger2.warnWithThrowable(StringTable.decode("", ""), e);
        info = null;
      }

    } else {

      // Reached when no mapper matches a requested tag; no remote reads happen.
      String message = StringTable.decode("", "");
      throw new CodedException2(1, message);
    }

    // The produced info's state must also be among the requested tags; otherwise the result is
    // rejected below.
    if (info != null && ((AdRequestConfig) eventPair.event.target).adTags.contains(Integer.toString(info.getState()))) {

      // The renderer receives the request context, the info wrapped with code 4, and all three
      // mappers.
      AbstractSession handle = delegate.createSecondaryRenderer(
        new AdsContainer(eventPair, remoteConfig, sessionHandles.handler),
        new Adapter(info, 4),
        new OverlayOptions(l, k, o));

      ((AdListenerRemote) sessionHandles.callback).attach(handle.getSink());

      SafeFlagAccessor msSap5 = (SafeFlagAccessor) sessionHandles.accessor;
      AdapterListener callbackWrapper = new AdapterListener(msSap5);

      // Listener callbacks from the renderer run on this class's executor.
      handle.getCallback().register(callbackWrapper, executor);

      return handle.getHistory();
    }

    String message = StringTable.decode("", "");
    throw new CodedException2(1, message);
  }

  public RemoteActionInvoker(Context context, MediaComponentFactory delegate, Executor executor) {
    this.context = context;
    this.delegate = delegate;
    this.executor = executor;
  }
}
