package app.core2;

public class LogSink2 {
}
