// Stand-in for androidx.databinding.DataBindingComponent (AndroidX data binding runtime): the component that
// generated bindings receive; this app's layouts use no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
