/*
 * Binds a CheckBoxItem to a row with a checkbox, a text view and one unwritten marker. inflate
 * accepts only a root tagged with this layout, and then the constructor maps the views and queues
 * an initial rebind. setVariable stores the item and sets bit 0 of mDirtyFlags. executeBindings
 * clears the flags under the lock, reads the item's text and checked state, and writes both views.
 */
package carbon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import carbon.component.CheckBoxItem;
import carbon.widget.CheckBox;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import com.wallking.hd.wallpapers.R;

public final class IconCheckBoxBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final CheckBox checkBox;
	public final TextView textView;
	public final TextMarker marker;
	private final RelativeLayout rootLayout;
	// bit 0: variable changed, bit 1: all bindings invalidated
	private long mDirtyFlags = -1L;
	private CheckBoxItem item;

	private IconCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root);
		// Four slots: root, checkbox and text are found by tag at 0 to 2, and the marker by its id
		// at 3.
		Object mapBindings[] = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		checkBox = (CheckBox) mapBindings[1];
		// Tags are cleared on the tag-mapped views only.
		checkBox.setTag(null);
		textView = (TextView) mapBindings[2];
		textView.setTag(null);
		marker = (TextMarker) mapBindings[3];
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Leaves only bit 1 set, so the first pass of executeBindings() writes both views.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public static IconCheckBoxBinding inflate(View view,
			DataBindingComponent bindingComponent) {
		// A wrong or absent tag throws a RuntimeException that reports the tag.
		if ("layout/carbon_row_iconcheckbox_0".equals(view.getTag()))
			return new IconCheckBoxBinding(bindingComponent, view);
		throw new RuntimeException((new StringBuilder())
				.append("view tag isn't correct on view:")
				.append(view.getTag()).toString());
	}

	@Override
	protected final void executeBindings() {
		long l;
		String s;
		CheckBoxItem checkboxitem;
		boolean flag;
		synchronized (this) {
			// Flags are taken and zeroed atomically with respect to setVariable, so a change made
			// during the pass triggers a later one.
			l = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		s = null;
		checkboxitem = item;
		flag = false;
		// Without an item the defaults stand, so the box is unchecked and the text is null.
		if ((l & 3L) != 0L && checkboxitem != null) {
			s = checkboxitem.getText();
			flag = checkboxitem.isChecked();
		}
		if ((l & 3L) != 0L) {
			// The checked state is set before the text; both writes are skipped when no flag was
			// set.
			checkBox.setChecked(flag);
			TextViewBindingAdapter.setText(textView, s);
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
		// Only id 1 is handled, and it requires a CheckBoxItem. Other ids leave everything as it
		// was and return false.
		if (1 == variableId) {
			item = (CheckBoxItem) variable;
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
		// Slot 3 matches the marker cast in the constructor.
		sViewsWithIds.put(R.id.carbon_marker, 3);
	}
}
