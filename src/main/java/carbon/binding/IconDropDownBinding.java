/*
 * Binds an IconDropDownItem to a row with an icon, an input layout that carries the label, a
 * drop-down that shows the value, and one unwritten marker. inflate validates the root's tag, and
 * the constructor maps the views and requests a first rebind. setVariable stores the item and sets
 * bit 0 of mDirtyFlags. executeBindings clears the flags under the lock, reads label, value and
 * icon, turns the value into a string, and writes all three views.
 */
package carbon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.component.IconDropDownItem;
import carbon.widget.DropDown;
import carbon.widget.ImageView;
import carbon.widget.InputLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;

import com.wallking.hd.wallpapers.R;

import java.io.Serializable;

public final class IconDropDownBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final DropDown dropDown;
	public final TextMarker marker;
	private final RelativeLayout rootLayout;
	private final ImageView iconView;
	private final InputLayout inputLayout;
	// bit 0: variable changed, bit 1: all bindings invalidated
	private long mDirtyFlags = -1L;
	private IconDropDownItem item;

	private IconDropDownBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root);
		// Five slots: root, icon, input layout and drop-down come from tags at 0 to 3, and the
		// marker from its id at 4.
		Object mapBindings[] = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		dropDown = (DropDown) mapBindings[3];
		dropDown.setTag(null);
		marker = (TextMarker) mapBindings[4];
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
		iconView = (ImageView) mapBindings[1];
		iconView.setTag(null);
		inputLayout = (InputLayout) mapBindings[2];
		inputLayout.setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Leaves only bit 1 set, so the first pass of executeBindings() writes all three views.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public static IconDropDownBinding inflate(View view,
			DataBindingComponent bindingComponent) {
		// Any tag other than this layout string, null included, throws a RuntimeException naming
		// it.
		if ("layout/carbon_row_icondropdown_0".equals(view.getTag()))
			return new IconDropDownBinding(bindingComponent, view);
		throw new RuntimeException((new StringBuilder())
				.append("view tag isn't correct on view:")
				.append(view.getTag()).toString());
	}

	@Override
	protected final void executeBindings() {
		long l;
		String s;
		String s1;
		Drawable d;
		IconDropDownItem icondropdownitem;
		synchronized (this) {
			// The locked read-and-clear keeps a setVariable made during this pass from being lost.
			l = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		s = null;
		s1 = null;
		d = null;
		icondropdownitem = item;
		if ((l & 3L) != 0L) {
			Serializable serializable;
			// With no item, label and icon stay null, and the value becomes null before
			// conversion.
			if (icondropdownitem != null) {
				s1 = icondropdownitem.getLabel();
				serializable = icondropdownitem.getValue();
				d = icondropdownitem.getIcon();
			} else {
				serializable = null;
			}
			// String.valueOf turns a null value into the text "null" rather than an empty
			// drop-down, and an Integer 7 becomes "7".
			s = String.valueOf(serializable);
		}
		if ((l & 3L) != 0L) {
			// The drop-down gets its text through the TextView adapter; the label goes to the
			// input layout, not to the drop-down.
			TextViewBindingAdapter.setText(dropDown, s);
			iconView.setImageDrawable(d);
			inputLayout.setLabel(s1);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			boolean flag = mDirtyFlags != 0L;
			return flag;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean flag;
		// Id 1 must carry an IconDropDownItem, or the cast throws. Unknown ids return false.
		if (1 == variableId) {
			item = (IconDropDownItem) variable;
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
		// Slot 4 is the marker position read in the constructor.
		sViewsWithIds.put(R.id.carbon_marker, 4);
	}
}
