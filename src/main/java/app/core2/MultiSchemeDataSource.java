/*
 * Picks a concrete DataSource on each open from the URI scheme, building each kind lazily on first
 * use and keeping it for later opens. Reads and the URI and header queries go to the source chosen
 * by the latest open, until close clears that choice. Open and close must therefore alternate.
 * Transfer listeners are stored in a list and added to the base source, to every source already
 * built, and to each source built later. Every listener therefore sees transfers whichever source
 * serves a URI.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import app.strings.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class MultiSchemeDataSource implements DataSource {
    public AssetDataSource assetSource;
    public final Context context;
    public ContentDataSource contentSource;
    /**
     * The source serving the open spec, or null when nothing is open. The read, URI, header and
     * close methods all go through it.
     */
    public DataSource currentSource;
    public DataSchemeDataSource dataSchemeSource;
    public FileDataSource fileSource;
    /**
     * Listeners added so far, replayed onto each source built after they were added.
     */
    public final ArrayList listeners;
    public final DataSource baseSource;
    public RawResourceDataSource rawResourceSource;
    public RawDataSource rawSource;
    /**
     * Loaded by class name the first time its scheme is opened. If the class is absent, this falls
     * back to the base source.
     */
    public DataSource reflectiveSource;

    public MultiSchemeDataSource(Context context, DataSource baseSource) {
        // The application context is kept rather than the caller's context, and it is what the
        // asset, content and raw-resource sources receive.
        this.context = context.getApplicationContext();
        this.baseSource = baseSource;
        this.listeners = new ArrayList();
    }

    @Override
    public final void addTransferListener(EventListener2 listener) {
        // A null listener is rejected before any source is touched.
        Objects.requireNonNull(listener);
        this.baseSource.addTransferListener(listener);
        this.listeners.add(listener);
        // addListener skips fields that are still null. Sources not yet built receive the listener
        // through addListenersTo when they are created.
        addListener(this.fileSource, listener);
        addListener(this.assetSource, listener);
        addListener(this.contentSource, listener);
        addListener(this.reflectiveSource, listener);
        addListener(this.dataSchemeSource, listener);
        addListener(this.rawSource, listener);
        addListener(this.rawResourceSource, listener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // Opening while a source is selected fails this assertion, so close must run before the
        // next open.
        Assertions.assertTrue(this.currentSource == null);
        String scheme = dataSpec.uri.getScheme();
        Uri uri = dataSpec.uri;
        int mediaFlag = MediaUtil.MEDIA_FLAG;
        String uriScheme = uri.getScheme();

        // A URI with no scheme, or with one decoded scheme, counts as local and is then split by
        // path prefix.
        boolean isLocalFile = TextUtils.isEmpty(uriScheme) || StringDecoder.decode("", "").equals(uriScheme);

        if (isLocalFile) {
            String path = dataSpec.uri.getPath();
            // A path with the decoded prefix goes to the asset source. Any other local path,
            // including a null path, goes to the file source.
            if (path != null && path.startsWith(StringDecoder.decode("", ""))) {
                if (this.assetSource == null) {
                    this.assetSource = new AssetDataSource(this.context);
                    this.addListenersTo(this.assetSource);
                }
                this.currentSource = this.assetSource;
            } else {
                if (this.fileSource == null) {
                    this.fileSource = new FileDataSource();
                    this.addListenersTo(this.fileSource);
                }
                this.currentSource = this.fileSource;
            }
        } else if (StringDecoder.decode("", "").equals(scheme)) {
            if (this.assetSource == null) {
                this.assetSource = new AssetDataSource(this.context);
                this.addListenersTo(this.assetSource);
            }
            this.currentSource = this.assetSource;
        } else if (StringDecoder.decode("", "").equals(scheme)) {
            if (this.contentSource == null) {
                this.contentSource = new ContentDataSource(this.context);
                this.addListenersTo(this.contentSource);
            }
            this.currentSource = this.contentSource;
        } else if (StringDecoder.decode("", "").equals(scheme)) {
            // Reflection runs only while the field is null. Once set, whether to the loaded class
            // or to the base fallback, later opens reuse it without trying again.
            if (this.reflectiveSource == null) {
                try {
                    this.reflectiveSource = (DataSource) Class.forName(StringDecoder.decode("",
                            "")).getConstructor().newInstance();
                    this.addListenersTo(this.reflectiveSource);
                } catch (ClassNotFoundException e) {
                    Log2.e(StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                            ""));
                } catch (Exception e) {
                    throw new RuntimeException(StringDecoder.decode("",
                            ""), e);
                }

                if (this.reflectiveSource == null) {
                    this.reflectiveSource = this.baseSource;
                }
            }

            this.currentSource = this.reflectiveSource;
        } else if (StringDecoder.decode("", "").equals(scheme)) {
            if (this.dataSchemeSource == null) {
                this.dataSchemeSource = new DataSchemeDataSource();
                this.addListenersTo(this.dataSchemeSource);
            }
            this.currentSource = this.dataSchemeSource;
        } else if (StringDecoder.decode("", "").equals(scheme)) {
            if (this.rawSource == null) {
                this.rawSource = new RawDataSource();
                this.addListenersTo(this.rawSource);
            }
            this.currentSource = this.rawSource;
        } else {
            DataSource selected;
            // Two decoded schemes share the raw resource source. Every other scheme, unknown ones
            // included, goes to the base source.
            if (!StringDecoder.decode("", "").equals(scheme)
                    && !StringDecoder.decode("", "").equals(scheme)) {
                selected = this.baseSource;
            } else {
                if (this.rawResourceSource == null) {
                    this.rawResourceSource = new RawResourceDataSource(this.context);
                    this.addListenersTo(this.rawResourceSource);
                }
                selected = this.rawResourceSource;
            }
            this.currentSource = selected;
        }

        // currentSource is already assigned when this call runs, so if it throws, the source stays
        // selected, and close must still run before the next open.
        return this.currentSource.open(dataSpec);
    }

    /**
     * Replays every stored listener onto a newly built source, in the order they were added.
     */
    public final void addListenersTo(DataSource source) {
        for (int i = 0; i < this.listeners.size(); i++) {
            source.addTransferListener((EventListener2) this.listeners.get(i));
        }
    }

    public static final void addListener(DataSource source, EventListener2 listener) {
        if (source != null) {
            source.addTransferListener(listener);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        DataReader reader = this.currentSource;
        // Reading with no open source throws NullPointerException.
        Objects.requireNonNull(reader);
        return reader.read(buffer, offset, length);
    }

    @Override
    public final Uri getUri() {
        DataSource source = this.currentSource;
        Uri uri;
        // Returns null when no source is open.
        if (source == null) {
            uri = null;
        } else {
            uri = source.getUri();
        }
        return uri;
    }

    @Override
    public final Map getResponseHeaders() {
        DataSource source = this.currentSource;
        if (source == null) {
            // Returns an empty map when no source is open.
            return Collections.emptyMap();
        } else {
            return source.getResponseHeaders();
        }
    }

    @Override
    public final void close() throws IOException {
        DataSource source = this.currentSource;
        if (source != null) {
            try {
                source.close();
            } finally {
                this.currentSource = null;
            }
        }
    }
}
