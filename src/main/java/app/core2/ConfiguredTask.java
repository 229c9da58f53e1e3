package app.core2;

/** A task with the settings its listeners are told of (TaskDispatcher, kind 5). */
public class ConfiguredTask {
    public Object settings;
}
