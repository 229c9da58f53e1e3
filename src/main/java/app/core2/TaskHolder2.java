package app.core2;

/** The holder of the tasks a state loader runs, handed in by the component and passed on as it is. */
public interface TaskHolder2 {
}
