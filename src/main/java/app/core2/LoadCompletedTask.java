package app.core2;

public class LoadCompletedTask {
}
