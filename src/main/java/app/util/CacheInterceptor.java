package app.util;

import android.content.Context;

import app.core2.BaseInterceptor;
import app.core2.CacheManager;
import app.core2.ConfigKeys;
import app.core2.DefaultAssertions;
import app.core2.DiskLruCache;
import app.core2.BaseRequest;
import app.core2.NetworkResponse;
import app.core2.RequestException;
import app.core2.ResultHolder;

import app.remote2.SdkServices;
import app.remote2.SessionHolder;

import app.text.StringDecoder;

import java.io.File;
import java.util.regex.Pattern;

public final class CacheInterceptor extends BaseInterceptor {
    public final Context context;

    public CacheInterceptor(Context context, DefaultAssertions httpStack) {
        this.context = context;
    }

    public static CacheManager create(Context context) {
        CacheInterceptor cacheInterceptor = new CacheInterceptor(context, new DefaultAssertions());
        CacheManager cacheManager = new CacheManager(new DiskLruCache(new File(context.getCacheDir(), StringDecoder.decode("", ""))), cacheInterceptor);
        cacheManager.start();
        return cacheManager;
    }

    @Override
    public NetworkResponse intercept(BaseRequest request) throws RequestException {
        if (request.method == 0 && Pattern.matches((String) SdkServices.instance.settings.get(ConfigKeys.URL_PATTERN), request.url) && SessionHolder.INSTANCE.config.isGooglePlayAvailable(this.context, 13400000)) {
            NetworkResponse fetch = new ResultHolder(this.context).fetch(request);
            if (fetch != null) {
                DebugLog.logChunked(StringDecoder.decode("", "") + request.url);
                return fetch;
            }
            DebugLog.logChunked(StringDecoder.decode("", "") + request.url);
        }
        return super.intercept(request);
    }
}
