// Stand-in for the shadowsocks library's service state (BaseService.State, minified name): d idle, e connecting,
// f connected, g stopping, h stopped.
package t5;

public enum h_2 {
    d, e, f, g, h
}
