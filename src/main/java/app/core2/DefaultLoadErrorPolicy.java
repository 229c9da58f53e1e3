package app.core2;

/** The load error policy media sources use unless given another. */
public class DefaultLoadErrorPolicy extends LoadErrorPolicy {
}
