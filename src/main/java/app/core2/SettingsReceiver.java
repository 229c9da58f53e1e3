package app.core2;

/** A player listener told of a task's new settings (TaskDispatcher, kind 5). */
public interface SettingsReceiver {
    void receive(Object settings);
}
