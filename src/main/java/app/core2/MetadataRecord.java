/*
 * Holds a media item's text, image, number and date values as final fields copied from a builder,
 * and can turn back into a builder.
 */
package app.core2;

/** A media item's metadata, as its MetadataBuilder sets it. */
public final class MetadataRecord {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final CharSequence heading;
    public final CharSequence caption;
    /**
     * The builder's array reference is kept as it is, so later changes to that array show here.
     */
    public final byte[] imageData;
    /**
     * The Integer fields are boxed, so they can hold null.
     */
    public final Integer imageType;
    public final Integer number;
    public final Integer total;
    public final Integer index;
    public final Integer count;
    public final Integer year;
    public final Integer month;
    public final Integer day;
    public final Integer rating;
    public final CharSequence author;
    public final CharSequence editor;
    public final CharSequence publisher;
    public final CharSequence genre;
    public final CharSequence note;

    /**
     * Each field is read from the builder field of the same name, so the two classes must keep
     * their fields in step.
     */
    public MetadataRecord(MetadataBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.heading = builder.heading;
        this.caption = builder.caption;
        this.imageData = builder.imageData;
        this.imageType = builder.imageType;
        this.number = builder.number;
        this.total = builder.total;
        this.index = builder.index;
        this.count = builder.count;
        this.year = builder.year;
        this.month = builder.month;
        this.day = builder.day;
        this.rating = builder.rating;
        this.author = builder.author;
        this.editor = builder.editor;
        this.publisher = builder.publisher;
        this.genre = builder.genre;
        this.note = builder.note;
    }

    /**
     * Starts a new builder from this record's values, so a few can be changed and the result built
     * again.
     */
    public final MetadataBuilder buildUpon() {
        return new MetadataBuilder(this);
    }
}
