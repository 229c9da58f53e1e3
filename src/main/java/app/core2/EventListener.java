package app.core2;

public interface EventListener {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onReset();
    void onLog(LogTarget target, String tag, String message);
}
