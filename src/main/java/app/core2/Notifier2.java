package app.core2;

public class Notifier2 {
}
