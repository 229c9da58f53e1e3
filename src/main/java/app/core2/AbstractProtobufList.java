package app.core2;

public class AbstractProtobufList<T> {
}
