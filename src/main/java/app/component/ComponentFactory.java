package app.component;

/** The process-wide registrar of library versions, made once on first use. */
public final class ComponentFactory {
    public static volatile ComponentFactory instance;
}
