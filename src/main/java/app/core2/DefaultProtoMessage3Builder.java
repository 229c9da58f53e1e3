package app.core2;

public class DefaultProtoMessage3Builder {
}
