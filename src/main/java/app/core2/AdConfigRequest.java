package app.core2;

/** What an ad loader's request component is built with (see AdConfigRequestBuilder): the app module, without a string pair. */
public class AdConfigRequest extends AppDependencies {

    public AdConfigRequest(AdConfigRequestBuilder builder) {
        super(builder.context, builder.requestConfig, null);
    }
}
