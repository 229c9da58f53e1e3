package app.core2;

/** The page an ad's configuration gives its web view to show: the base URL and the HTML loaded under it. */
public class ContentRef {
    public String baseUrl;
    public String html;
}
