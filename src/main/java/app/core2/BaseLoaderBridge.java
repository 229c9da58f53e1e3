package app.core2;

public class BaseLoaderBridge extends CodecUtil {

    public BaseLoaderBridge() {
    }
}
