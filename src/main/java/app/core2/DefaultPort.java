package app.core2;

public class DefaultPort {
}
