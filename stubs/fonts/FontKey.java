// Stand-in for Lottie's font lookup key (fonts.FontKey): a reusable pair of font family and style.
package fonts;

public final class FontKey {
    public String first;
    public String second;
}
