package app.core2;

import java.util.List;

/** The frames read from a media file's ID3 tags, in the order they were read. */
public final class TagMetadata {
    public final MetadataEntry[] tracks;

    public TagMetadata(List<? extends MetadataEntry> frames) {
        this.tracks = frames.toArray(new MetadataEntry[0]);
    }
}
