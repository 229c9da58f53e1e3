package app.core2;

public class FileQueueFactory {
}
