package app.core2;

/** How a media period treats its load errors; DEFAULT is the policy a progressive source loads with. */
public class LoadErrorPolicy {
    public static final DefaultLoadErrorPolicy DEFAULT = new DefaultLoadErrorPolicy();
}
