package app.core2;

/** ContextUtil's helpers under the name SignalsReporter calls. */
public class ContextHelper extends ContextUtil {
}
