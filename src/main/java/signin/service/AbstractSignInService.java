package signin.service;

import app.binder.BinderBase;
import app.text.StringDecoder;

public abstract class AbstractSignInService extends BinderBase implements SignInCallbacks {
    public AbstractSignInService() {
        super(StringDecoder.decode("", ""));
    }

}
