// Stand-in for androidx.lifecycle.ViewModel (AndroidX lifecycle-viewmodel, an AAR): the base of a screen's state
// holder; the app keeps its view model as a process-wide single instance.
package androidx.lifecycle;

public abstract class ViewModel {
}
