package app.core2;

import java.util.Map;

public final class UrlHandler implements EventHandler {
    
    public final ErrorReporter2 owner;

    public UrlHandler(ErrorReporter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(Object target, Map params) {
        ErrorReporter2 adInfo = this.owner;
        Config tf = (Config) target;
        Map map = params;

        AdUrlHelper.applyParams(map, adInfo);

        String actionKey = StringTable.MessageBuilder.build("","");
        String action = (String) map.get(actionKey);

        if (action == null) {
            String log = StringTable.MessageBuilder.build("","");
            Logger2.warnChunked(log);
            return;
        }

        Futures.addCallback(AdUrlHelper.resolve(tf, action), new CallbackAdapter4(tf, 1),
                BackgroundExecutors.DEFAULT);
    }
}
