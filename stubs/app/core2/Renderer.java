// Stand-in for the media player's renderer type (app.core2.Renderer: what turns one track's samples into sound or
// frames), which the first commit doesn't hold. The player core stand-in plays nothing, so no member of a renderer is
// called; the renderers factory (AdListener.createRenderers) only builds them.
package app.core2;

public interface Renderer {
}
