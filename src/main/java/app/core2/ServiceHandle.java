package app.core2;

/** The handle of the ad service a task runner works for, handed in by the component. */
public interface ServiceHandle {
}
