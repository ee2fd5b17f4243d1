/*
 * Binds an IconEditTextItem to a row with an icon, an input layout showing the label, an edit text
 * holding the text, and one unwritten marker. inflate accepts only a root tagged with this layout,
 * and then the constructor maps the views and queues a first rebind. setVariable stores the item
 * and sets bit 0 of mDirtyFlags. executeBindings clears the flags under the lock and copies label,
 * text and icon into their views.
 */
package carbon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.component.IconEditTextItem;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.InputLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;

import com.wallking.hd.wallpapers.R;

public final class IconEditTextBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final TextMarker marker;
	public final EditText editText;
	private final RelativeLayout rootLayout;
	private final ImageView iconView;
	private final InputLayout inputLayout;
	// bit 0: variable changed, bit 1: all bindings invalidated
	private long mDirtyFlags = -1L;
	private IconEditTextItem item;

	private IconEditTextBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root);
		// Five slots: root, icon, input layout and edit text by tag (0 to 3), and the marker by id
		// (4).
		Object mapBindings[] = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		marker = (TextMarker) mapBindings[4];
		editText = (EditText) mapBindings[3];
		// Tags are cleared only on the tag-mapped views; the marker keeps its own.
		editText.setTag(null);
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

	public static IconEditTextBinding inflate(View view,
			DataBindingComponent bindingComponent) {
		// A mismatched or missing tag throws a RuntimeException reporting it.
		if ("layout/carbon_row_iconedittext_0".equals(view.getTag()))
			return new IconEditTextBinding(bindingComponent, view);
		throw new RuntimeException((new StringBuilder())
				.append("view tag isn't correct on view:")
				.append(view.getTag()).toString());
	}

	@Override
	protected final void executeBindings() {
		long l;
		String text;
		String label;
		Drawable d;
		IconEditTextItem icondittextitem;
		synchronized (this) {
			// Flags are read and zeroed under the lock shared with setVariable, so no update is
			// dropped.
			l = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		text = null;
		label = null;
		d = null;
		icondittextitem = item;
		// A null item leaves all three values null, which empties the edit text, removes the icon
		// and clears the label.
		if ((l & 3L) != 0L && icondittextitem != null) {
			label = icondittextitem.getLabel();
			text = icondittextitem.getText();
			d = icondittextitem.getIcon();
		}
		if ((l & 3L) != 0L) {
			// Each pass that runs with a dirty flag overwrites the edit text with the item's text,
			// replacing whatever it held before.
			TextViewBindingAdapter.setText(editText, text);
			iconView.setImageDrawable(d);
			inputLayout.setLabel(label);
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
		// Id 1 requires an IconEditTextItem, otherwise the cast throws. Other ids return false
		// untouched.
		if (1 == variableId) {
			item = (IconEditTextItem) variable;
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
		// Slot 4 is where the constructor reads the marker.
		sViewsWithIds.put(R.id.carbon_marker, 4);
	}
}
