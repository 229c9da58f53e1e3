package app.core2;

public class KeyParamsProtoBuilder {
}
