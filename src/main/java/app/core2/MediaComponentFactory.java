/*
 * Abstract factory for the renderer and decoder objects a media pipeline needs; subclasses pick
 * the concrete primary and secondary implementations.
 */
package app.core2;

import rendering.RenderOptions;

public abstract class MediaComponentFactory {
    public abstract PrimaryRenderer createPrimaryRenderer(AdsContainer container, AdAdapter adapter, RenderOptions renderOptions);

    public abstract AbstractSession createSecondaryRenderer(AdsContainer adsContainer, AdAdapter adapter, OverlayOptions overlayOptions);

    public abstract AdLoadPipeline createPrimaryDecoder();

    public abstract EventDispatcher2 createSecondaryDecoder();
}
