package app.core2;

public class ConfigMessage4Builder {
}
