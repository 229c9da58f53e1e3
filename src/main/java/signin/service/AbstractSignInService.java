package signin.service;

import app.core2.RemoteStub2;
import app.text.StringDecoder;

public abstract class AbstractSignInService extends RemoteStub2 implements SignInCallbacks {
    public AbstractSignInService() {
        super(StringDecoder.decode("", ""));
    }

}
