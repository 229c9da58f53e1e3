// Stand-in for androidx.lifecycle.Observer (AndroidX lifecycle-livedata-core, an AAR): receives a LiveData's value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
