// Stand-in for the data-binding library's DataBindingComponent (the binding adapters' provider);
// the Carbon rows use the static adapters only.
package android.databinding;

public interface DataBindingComponent {
}
