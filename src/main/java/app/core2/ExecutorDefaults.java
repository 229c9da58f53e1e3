package app.core2;

public class ExecutorDefaults {
    public static class Holder {
    }
}
