package app.core2;

public class MessageTarget {
}
