// Stand-in for the crash reporter's event parameters (model.ResultBase), passed on with a logged analytics event.
package model;

public final class ResultBase {
}
