/*
 * Binds a HeaderItem's title into a header row that also holds one marker view, which is mapped
 * but never written. inflate checks the root's tag before building the binding, and the
 * constructor maps the views and requests the first rebind. setVariable stores the item and sets
 * bit 0 of mDirtyFlags. executeBindings reads and clears the flags under the lock and writes the
 * title.
 */
package carbon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import carbon.component.HeaderItem;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import com.wallking.hd.wallpapers.R;

public final class HeaderBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final TextMarker marker;
	public final TextView titleView;
	private final RelativeLayout rootLayout;
	// bit 0: variable changed, bit 1: all bindings invalidated
	private long mDirtyFlags = -1L;
	private HeaderItem item;

	private HeaderBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root);
		// Three slots: the root and title come from tags at 0 and 1, and the marker comes from its
		// id at 2.
		Object mapBindings[] = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		marker = (TextMarker) mapBindings[2];
		titleView = (TextView) mapBindings[1];
		// The title's tag is cleared after mapping; the id-mapped marker's tag is not touched.
		titleView.setTag(null);
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Leaves only bit 1 set, so the first pass of executeBindings() writes the title even before an item
			// is set.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public static HeaderBinding inflate(View view,
			DataBindingComponent bindingComponent) {
		// Only this exact layout tag is accepted; a different or null tag throws a
		// RuntimeException that includes it.
		if ("layout/carbon_row_header_0".equals(view.getTag()))
			return new HeaderBinding(bindingComponent, view);
		throw new RuntimeException((new StringBuilder())
				.append("view tag isn't correct on view:")
				.append(view.getTag()).toString());
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			boolean flag = mDirtyFlags != 0L;
			return flag;
		}
	}

	@Override
	protected final void executeBindings() {
		long l;
		String title;
		HeaderItem headeritem;
		synchronized (this) {
			// Reading and zeroing the flags together under the lock keeps a concurrent setVariable
			// from being dropped.
			l = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		title = null;
		headeritem = item;
		// A null item leaves title null, so the title text is cleared rather than kept.
		if ((l & 3L) != 0L && headeritem != null)
			title = headeritem.getTitle();
		if ((l & 3L) != 0L) {
			TextViewBindingAdapter.setText(titleView, title);
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean flag;
		// Id 1 must carry a HeaderItem, otherwise the cast throws. Any other id returns false.
		if (1 == variableId) {
			item = (HeaderItem) variable;
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			notifyChange();
			super.requestRebind();
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 2 is where the constructor expects the marker.
		sViewsWithIds.put(R.id.carbon_marker, 2);
	}
}
