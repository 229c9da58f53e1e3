package app.core2;

/** What decides, for an ID3 tag reader, which of a tag's frames it decodes. */
public interface TagOptions {
    /** The options a reader passes when it does not ignore decode errors. */
    TagOptions DEFAULT = new TagOptions() { };
}
