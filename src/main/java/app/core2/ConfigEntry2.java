package app.core2;

public final class ConfigEntry2 {
    public String name;
    public boolean enabled = false;
    public boolean flagB = false;
    public long timestamp = 0L;
    public ViewState listener = null;
}
