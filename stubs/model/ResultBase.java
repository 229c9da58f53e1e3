// Stand-in for the crash reporter's static session data (Firebase Crashlytics), handed to a native component
// when a session starts; crash reporting is absent here, so it carries nothing.
package model;

public class ResultBase {
}
