package app.core2;

/** How one renderer of a track selection is set up; a selection compares its renderers' set-ups by equality. */
public final class RendererConfiguration {
    public final boolean tunneling;

    public RendererConfiguration(boolean tunneling) {
        this.tunneling = tunneling;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RendererConfiguration && ((RendererConfiguration) other).tunneling == this.tunneling;
    }

    @Override
    public int hashCode() {
        return this.tunneling ? 0 : 1;
    }
}
