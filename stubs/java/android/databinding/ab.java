// Stand-in for the data-binding library's ViewDataBinding.IncludedLayouts; the Carbon rows have no
// included layouts and pass null.
package android.databinding;

public final class ab {
}
