/*
 * Result of a track selection: parallel arrays of renderer configurations and track selections,
 * indexed the same way, with length taken from the renderers array. The selections array is cloned
 * on construction; the renderers array is kept as passed.
 */
package app.core2;

public final class SelectionResult {
    public final RendererConfiguration[] renderers;
    public final int length;
    public final EnabledTypeSet info;
    public final TrackSelection[] selectors;
    public final Object tag;

    public SelectionResult(RendererConfiguration[] renderers, TrackSelection[] selectors, EnabledTypeSet info, Object tag) {
        this.renderers = renderers;
        this.selectors = selectors.clone();
        this.info = info;
        this.tag = tag;
        this.length = renderers.length;
    }

    /**
     * A null other never matches. Otherwise both the renderer and the selection at index must be
     * equal by MediaUtil.areEqual, and index must be valid in both results.
     */
    public final boolean isEquivalentAt(SelectionResult other, int index) {
        boolean result = false;
        if (other == null) {
            return result;
        }

        if (MediaUtil.areEqual(this.renderers[index], other.renderers[index]) && MediaUtil.areEqual(this.selectors[index], other.selectors[index])) {
            result = true;
        }

        return result;
    }

    /**
     * True when a renderer configuration exists at index; index must be within length.
     */
    public final boolean hasRendererAt(int index) {
        if (this.renderers[index] != null) {
            return true;
        }
        return false;
    }
}
