/*
 * Adapts a remote native-ad delegate into an AdInstance. The constructor pulls images, texts, logo
 * and media from the delegate once, each in its own try block, so a RemoteException in one step is
 * logged and the remaining steps still run. The getters call the delegate on every use and, on a
 * RemoteException, log it and return null or a result built from null.
 */
package app.core2;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.ads2.ResponseInfo;
import app.nativead.AdInstance;
import app.remote2.InfoInterface;
import app.remote2.PairService;
import app.remote2.RemoteStringSource;
import app.remote2.ResultHolder;
import app.wrapper.ObjectWrapper;

public final class NativeAdWrapper extends AdInstance {
  public final ArrayList images = new ArrayList<>();
  public final ArrayList texts = new ArrayList<>();
  public final NativeAdDelegate delegate;
  public final ImageDrawableHolder logo;

  @Override
  public final String getHeadline() {
    try {
      return delegate.getHeadline();
    } catch (RemoteException e) {
      // Remote failures become null after logging, so callers must handle a missing headline;
      // getBody and getCallToAction follow the same rule.
      Logger2.errorWithThrowable("", e);
      return null;
    }
  }

  @Override
  public final String getBody() {
    try {
      return delegate.getBody();
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
      return null;
    }
  }

  @Override
  public final String getCallToAction() {
    try {
      return delegate.getCallToAction();
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
      return null;
    }
  }

  @Override
  public final AdInstance.NativeAdImage getStarRating() {
    // Returns the holder built in the constructor from the delegate's logo, which is null if none
    // was available.
    return logo;
  }

  @Override
  public final ResponseInfo getIcon() {
    InfoInterface info;
    try {
      info = delegate.getAdInfo();
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
      info = null;
    }

    // On failure info is null and is still passed to ResponseInfo.create.
    return ResponseInfo.create(info);
  }

  @Override
  public final Object getMediaView() {
    ObjectWrapper wrapper;
    try {
      wrapper = delegate.getMediaView();
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
      wrapper = null;
    }

    return wrapper;
  }

  public NativeAdWrapper(NativeAdDelegate delegate) {
    this.delegate = delegate;
    try {
      List images = delegate.getImages();
      if (images != null) {
        for (Object object : images) {
          RemoteMetadata image = null;
          IBinder imageBinder;
          // Entries that are not binders are skipped, as are binders for which asInterface yields
          // null, so images can hold fewer entries than the delegate listed.
          if (object instanceof IBinder) {
            imageBinder = (IBinder) object;
            image = RemoteMetadataFactory.asInterface(imageBinder);
          }

          if (image != null)
            this.images.add(new ImageDrawableHolder(image));
        }
      }
    } catch (RemoteException e) {
      // A failure midway keeps the images already added.
      Logger2.errorWithThrowable("", e);
    }

    try {
      List texts = this.delegate.getTexts();
      if (texts != null) {
        for (Object object : texts) {
          RemoteStringSource texto = null;
          IBinder textBinder;
          if (object instanceof IBinder) {
            textBinder = (IBinder) object;
            // Texts follow the same rule: only binders that convert through PairService become
            // ResultHolder entries.
            texto = PairService.asInterface(textBinder);
          }

          if (texto != null)
            this.texts.add(new ResultHolder(texto));
        }
      }
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
    }

    ImageDrawableHolder logo = null;
    try {
      RemoteMetadata logo1 = this.delegate.getLogo();
      if (logo1 != null)
        logo = new ImageDrawableHolder(logo1);
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
    }

    // Assigned after the try so the final field is set exactly once, to null when getLogo failed
    // or returned null.
    this.logo = logo;
    try {
      if (this.delegate.getMedia() != null)
        new MediaViewHolder(this.delegate.getMedia());
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
    }
  }
}
