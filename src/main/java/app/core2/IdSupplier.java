package app.core2;

import ads.webview.AdServices;
import app.util.WebUtils;

import java.util.UUID;

public final class IdSupplier implements Provider3 {
    public final int kind;

    public IdSupplier(int p) {
        this.kind = p;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return StringTable.MessageBuilder.build("", "");
            case 1:
                WebUtils wrapper = AdServices.INSTANCE.webUtils;
                String str = UUID.randomUUID().toString();
                CodecUtil.checkNotNull(str);
                return str;
            default:
                ListeningExecutorService cache = BackgroundExecutors.fallbackCache;
                CodecUtil.checkNotNull(cache);
                return cache;
        }
    }
}
