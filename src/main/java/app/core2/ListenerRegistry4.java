package app.core2;

public interface ListenerRegistry4 {

    void onPeriodReady(PeriodHandle period);

    void onLoaderUpdate(LoaderHandle loader);
}
