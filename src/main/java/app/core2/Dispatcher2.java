package app.core2;

public class Dispatcher2 {
}
