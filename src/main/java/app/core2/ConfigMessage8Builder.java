package app.core2;

public class ConfigMessage8Builder {
}
