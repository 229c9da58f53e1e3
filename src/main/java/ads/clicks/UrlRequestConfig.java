package ads.clicks;

import java.util.List;

/** The request settings a click URL handler filters its click URLs by: the values to match (none: no filter). */
public final class UrlRequestConfig {
    public List values;
}
