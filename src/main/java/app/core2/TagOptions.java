package app.core2;

/** What decides, for an ID3 tag reader, which of a tag's frames it decodes. */
public interface TagOptions {
}
