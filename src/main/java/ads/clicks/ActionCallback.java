package ads.clicks;

import app.core2.Mapper;

/** The signal loader's answer as the text a click url carries. */
public final class ActionCallback implements Mapper {
    public static final ActionCallback INSTANCE = new ActionCallback();

    @Override
    public Object apply(Object answer) {
        return answer == null ? null : answer.toString();
    }
}
