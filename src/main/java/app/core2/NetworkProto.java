/*
 * Empty class body: nothing is declared beyond what Object provides.
 */
package app.core2;

public class NetworkProto {
}
