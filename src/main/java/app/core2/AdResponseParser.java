package app.core2;

public class AdResponseParser {
    /** The request config (an AdRequestConfig) the parsed ad answers. */
    public Object config;
}
