/*
 * Deprecated marker type whose constructor ignores both arguments and stores nothing.
 */
package app.core2;

@Deprecated
public final class LegacyAdapter extends MarkerObject {
    public LegacyAdapter(AdapterConfig adapterConfig, Mp4Sniffer mp4Sniffer) {
    }
}
