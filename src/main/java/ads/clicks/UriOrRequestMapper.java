/*
 * One Mapper class with two behaviors chosen by type. Type 0 adds the mapped string as a query
 * parameter to the stored Uri, or returns the Uri unchanged when the string is empty. Any other
 * type builds ChartData from the stored JSON object and the mapped list, using the gravity of the
 * loader's result listener, and returns null for a null or empty list.
 */
package ads.clicks;

import android.net.Uri;
import android.text.TextUtils;

import app.core2.ChartData;
import app.core2.ConfigAssetLoader;
import app.core2.Mapper;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class UriOrRequestMapper implements Mapper {
    public final int type;
    public final Object loader;
    public final Object argument;

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Uri uri = (Uri) this.argument;
                String str = (String) obj;
                // A null or empty string keeps the original Uri, so no empty parameter is added.
                return !TextUtils.isEmpty(str) ? ClickUrlHandler.addQueryParameter(uri, StringTable.StringDecoder.decode("", ""), str) : uri;
            default:
                ConfigAssetLoader configAssetLoader = (ConfigAssetLoader) this.loader;
                JSONObject json = (JSONObject) this.argument;
                List list = (List) obj;
                Objects.requireNonNull(configAssetLoader);
                if (list != null && !list.isEmpty()) {
                    String label = json.optString(StringTable.StringDecoder.decode("", ""));
                    Integer firstColor = ConfigAssetLoader.parseColor(json, StringTable.StringDecoder.decode("", ""));
                    Integer secondColor = ConfigAssetLoader.parseColor(json, StringTable.StringDecoder.decode("", ""));
                    // A limit of zero or less, including the -1 default for a missing key, becomes
                    // a null limit in ChartData.
                    int limit = json.optInt(StringTable.StringDecoder.decode("", ""), -1);
                    json.optBoolean(StringTable.StringDecoder.decode("", ""));
                    int firstPeriod = json.optInt(StringTable.StringDecoder.decode("", ""), 1000);
                    // The duration is the sum of two JSON values; with both keys missing it is
                    // 1000 + 4000 = 5000.
                    return new ChartData(label, list, firstColor, secondColor, limit > 0 ? Integer.valueOf(limit) : null, firstPeriod + json.optInt(StringTable.StringDecoder.decode("", ""), 4000), configAssetLoader.resultListener.gravity);
                }
                return null;
        }
    }

    /**
     * The constructor takes type last, unlike the field order.
     */
    public UriOrRequestMapper(Object loader, Object argument, int type) {
        this.type = type;
        this.loader = loader;
        this.argument = argument;
    }
}
