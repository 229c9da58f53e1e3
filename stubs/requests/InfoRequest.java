// Stand-in for a minified request-options type; the shared helpers only hand out an empty one.
package requests;

public interface InfoRequest {
}
