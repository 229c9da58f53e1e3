package app.core2;

public class ConfigHolder3 {
}
