package app.core2;

/** Takes the response of a fragment ad's load, handed on by its ResultForwarder. */
public interface ResponseFactory extends ResultCallback8 {
}
