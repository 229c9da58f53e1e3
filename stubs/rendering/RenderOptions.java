// Stand-in for the ad SDK's render options under a package the first commit doesn't hold (rendering.RenderOptions):
// the options MediaComponentFactory's primary renderer is made with; its callers read none of its members.
package rendering;

public class RenderOptions {
}
