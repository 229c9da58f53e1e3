package app.core2;

import app.util.PlaybackSession;

import java.util.Collections;
import java.util.Set;

public final class ObjectFactory2 implements Provider3 {
    public final Object source;
    public final int kind;

    public ObjectFactory2(Object src, int flag) {
        this.kind = flag;
        this.source = src;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                PlaybackSession info = ((ResponseInfoProvider) this.source).get();
                return new SessionWrapper(info);
            case 1:
                Set set = ((SetMerger) this.source).get();
                return new ListenerRegistry3(set);
            case 2:
                Set values = ((SetMerger) this.source).get();
                return new EventNotifier(values);
            default:
                Set emptySet = Collections.emptySet();
                CodecUtil.checkNotNull(emptySet);
                return emptySet;
        }
    }
}
