package app.core2;

/** A mediated native ad's mappers that its session renders from: the content, app-install and unified ones (null where absent). */
public class OverlayOptions {
    public final PlayerService contentMapper;
    public final RendererService appInstallMapper;
    public final MonitorService unifiedMapper;

    public OverlayOptions(PlayerService contentMapper, RendererService appInstallMapper, MonitorService unifiedMapper) {
        this.contentMapper = contentMapper;
        this.appInstallMapper = appInstallMapper;
        this.unifiedMapper = unifiedMapper;
    }
}
