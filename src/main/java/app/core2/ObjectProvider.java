package app.core2;

/** A provider that also gives the response info of what it provides. */
public interface ObjectProvider extends Provider2 {
    Object getResponseInfo();
}
