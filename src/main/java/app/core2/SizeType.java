package app.core2;

/** How an ad slot's height is taken: as given, or padded (one of three padded kinds). */
public enum SizeType {
    UNPADDED,
    PADDED_FIRST,
    PADDED_SECOND,
    PADDED_THIRD
}
