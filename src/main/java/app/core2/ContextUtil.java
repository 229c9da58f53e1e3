package app.core2;

public class ContextUtil {
}
