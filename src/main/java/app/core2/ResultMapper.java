/*
 * A Mapper whose behavior is picked by kind. Kind 0 stores a NullableItemPair built from a
 * RequestParcel on the target ResponseBuilder and returns it. Kind 1 turns a request's ad slot and
 * the display metrics into an AdSizeBundleWriter. Any other kind reports the input exception and
 * returns null. For kind 1, a name and a flexible flag are taken from the slot's sizes. Density
 * and pixel sizes are read from the display, and a signature string joins the width and height of
 * each fixed size.
 */
package app.core2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.remote2.AdSize;
import app.util.SettingsStore;
import app.text.StringDecoder;

public final class ResultMapper implements Mapper {
    public final int kind;
    public final Object target;

    public ResultMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        // switch matching does not depend on label order, so only kinds other than 0 and 1 reach
        // the default.
        switch (kind) {
            default:
                Exception exception = (Exception)input;
                ads.webview.AdServices.INSTANCE.reporter.report(exception, StringDecoder.decode("",""));
                return null;
            case 1:
                SizeSignalSource source = (SizeSignalSource)this.target;
                SignalInput signalInput = (SignalInput)input;
                AdSize adSize = source.request.adSlot;
                AdSize[] sizes = adSize.adSizes;
                String sizeName;
                boolean flexible;
                // Without a size list, the slot's own descriptor and flexible flag are used
                // directly.
                if (sizes != null) {
                    boolean nameFound = false;
                    boolean flexibleFound = false;
                    flexible = false;
                    sizeName = null;
                    // first fixed size gives the name, any flexible size sets the flag
                    for (AdSize size : sizes) {
                        // For sizes [flexible, 320x50, 300x250] the name is 320x50's descriptor
                        // and flexible is true; the loop stops as soon as both are found.
                        if (!size.flexible && !nameFound) {
                            sizeName = size.sizeDescriptor;
                            nameFound = true;
                        }

                        if (size.flexible && !flexibleFound) {
                            flexibleFound = true;
                            flexible = true;
                        }

                        if (nameFound && flexibleFound) {
                            break;
                        }
                    }
                } else {
                    sizeName = adSize.sizeDescriptor;
                    flexible = adSize.flexible;
                }

                Resources resources = source.context.getResources();
                DisplayMetrics displayMetrics;
                float density;
                int widthPixels;
                int heightPixels;
                String deviceToken;
                // Missing resources or metrics give zero density and dimensions and no device
                // token; the token is read only when metrics exist.
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null) {
                    density = displayMetrics.density;
                    widthPixels = displayMetrics.widthPixels;
                    heightPixels = displayMetrics.heightPixels;
                    deviceToken = ((SettingsStore)source.settingsProvider.provide()).getDeviceToken();
                } else {
                    deviceToken = null;
                    density = 0.0F;
                    widthPixels = 0;
                    heightPixels = 0;
                }

                StringBuilder builder = new StringBuilder();
                AdSize[] sizeList = adSize.adSizes;
                if (sizeList != null) {
                    boolean hasFlexible = false;
                    for (AdSize size : sizeList) {
                        if (size.flexible) {
                            hasFlexible = true;
                        } else {
                            // A separator goes before every fixed size but the first; flexible
                            // sizes add nothing to the builder here.
                            if (builder.length() != 0) {
                                builder.append(StringDecoder.decode("",""));
                            }

                            int width = size.width;
                            // A width of -1 is replaced by the pixel width over density,
                            // truncated: 720 pixels at density 2.0 gives 360. With density 0 the
                            // -1 is kept.
                            if (width == -1) {
                                if (density != 0.0F) {
                                    width = (int)(size.widthPixels / density);
                                } else {
                                    width = -1;
                                }
                            }

                            android.support.v4.media.b_2.c(builder, width, "", "");
                            int height = size.height;
                            // A height of -2 likewise becomes pixel height over density, 100
                            // pixels at 2.5 giving 40, and stays -2 when density is 0.
                            if (height == -2) {
                                if (density != 0.0F) {
                                    height = (int)(size.heightPixels / density);
                                } else {
                                    height = -2;
                                }
                            }

                            builder.append(height);
                        }
                    }

                    // If any flexible size was seen, a decoded prefix goes at the front. A second
                    // decoded separator sits between the prefix and the fixed sizes, but only when
                    // some were written.
                    if (hasFlexible) {
                        if (builder.length() != 0) {
                            builder.insert(0, StringDecoder.decode("",""));
                        }

                        builder.insert(0, StringDecoder.decode("",""));
                    }
                }

                String sizeSignature = builder.toString();
                boolean isFluid = source.request.muted;
                return new AdSizeBundleWriter(adSize, sizeName, flexible, sizeSignature, density, widthPixels, heightPixels, deviceToken, isFluid);
            case 0:
                RequestParcel requestParcel = (RequestParcel)input;
                ResponseBuilder responseBuilder = (ResponseBuilder)this.target;
                // The pair is both stored as the builder's callback and returned; its TokenHolder
                // wraps the parcel's token.
                return responseBuilder.callback = new NullableItemPair(requestParcel, new TokenHolder(requestParcel.token));
        }
    }
}
