package app.core2;

/** The log a request/response adapter writes to (RequestResponseAdapter.getSink): the ad SDK's log. */
public class Checks extends Logger {
}
