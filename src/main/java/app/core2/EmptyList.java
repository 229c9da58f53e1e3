package app.core2;

public class EmptyList {
}
