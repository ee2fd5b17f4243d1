/*
 * Shows any object's string form in the text view of a checkbox row whose checkbox and marker are
 * mapped but never written. inflate validates the root's tag, and the constructor gathers the
 * views and queues a first rebind. setVariable takes any object as variable 1 and flags it dirty,
 * and executeBindings converts it with String.valueOf and sets the text.
 */
package carbon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import carbon.widget.CheckBox;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import com.wallking.hd.wallpapers.R;

public final class CheckBoxTextBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final CheckBox checkBox;
	public final TextMarker marker;
	public final TextView textView;
	private final RelativeLayout rootLayout;
	// bit 0: variable changed, bit 1: all bindings invalidated
	private long mDirtyFlags = -1L;
	private Object value;

	private CheckBoxTextBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root);
		// Four slots: root and text by tag (0 and 1), and checkbox and marker by id (2 and 3).
		Object mapBindings[] = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		checkBox = (CheckBox) mapBindings[2];
		marker = (TextMarker) mapBindings[3];
		textView = (TextView) mapBindings[1];
		textView.setTag(null);
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Leaves only bit 1 set, so the first pass of executeBindings() writes the text.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public static CheckBoxTextBinding inflate(View view,
			DataBindingComponent bindingComponent) {
		// A root with any other tag throws a RuntimeException naming that tag.
		if ("layout/carbon_row_dialog_checkboxtext_0".equals(view.getTag()))
			return new CheckBoxTextBinding(bindingComponent, view);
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
		String s1;
		Object invRef;
		synchronized (this) {
			// The flags are taken and cleared under the lock, so a concurrent setVariable is not
			// lost.
			l = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		s1 = null;
		invRef = value;
		if ((l & 3L) != 0L)
			s1 = String.valueOf(invRef);
		if ((l & 3L) != 0L) {
			TextViewBindingAdapter.setText(textView, s1);
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean flag;
		// Any object is accepted for id 1 with no cast, so it cannot fail. Other ids return false.
		if (1 == variableId) {
			value = variable;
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
		// These resource ids feed slots 2 and 3, the checkbox and the marker, in the constructor.
		sViewsWithIds.put(R.id.carbon_checkBox, 2);
		sViewsWithIds.put(R.id.carbon_marker, 3);
	}
}
