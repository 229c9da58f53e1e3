package app.core2;

public class DispatchRunnable2 {
}
