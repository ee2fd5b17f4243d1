/*
 * Binds an AvatarItem's avatar drawable, title, subtitle and date into a row layout that also
 * carries three unwritten marker views. inflate accepts a root only when its tag names this
 * layout, and then the constructor maps the views and requests an initial rebind. setVariable
 * records the new item by setting bit 0 of mDirtyFlags and requests another rebind.
 * executeBindings consumes the flags under the object's lock and writes all four views in a single
 * pass.
 */
package carbon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.component.AvatarItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import com.wallking.hd.wallpapers.R;

public final class AvatarTextSubtextDateBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final TextView subtitleView;
	public final TextMarker marker1;
	public final TextMarker marker2;
	public final TextMarker marker3;
	public final TextView titleView;
	public final TextView dateView;
	private final RelativeLayout rootLayout;
	private final ImageView avatarView;
	// bit 0: variable changed, bit 1: all bindings invalidated
	private long mDirtyFlags = -1L;
	private carbon.component.AvatarItem item;

	private AvatarTextSubtextDateBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root);
		// The count of 8 sizes the array. Indices 0 to 4 come from view tags, and 5 to 7 from the
		// resource ids registered in sViewsWithIds.
		Object mapBindings[] = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		subtitleView = (TextView) mapBindings[4];
		// Tags are cleared on the views located by tag; the markers, located by id, keep theirs.
		subtitleView.setTag(null);
		marker1 = (TextMarker) mapBindings[5];
		marker2 = (TextMarker) mapBindings[6];
		marker3 = (TextMarker) mapBindings[7];
		titleView = (TextView) mapBindings[3];
		titleView.setTag(null);
		dateView = (TextView) mapBindings[2];
		dateView.setTag(null);
		rootLayout = (RelativeLayout) mapBindings[0];
		rootLayout.setTag(null);
		avatarView = (ImageView) mapBindings[1];
		avatarView.setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Narrows the all-bits start value to bit 1 alone, so the first pass of executeBindings() still
			// writes every view.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public static AvatarTextSubtextDateBinding inflate(View view,
			DataBindingComponent bindingComponent) {
		// A tag mismatch or a missing tag throws a RuntimeException carrying the tag's value.
		if ("layout/carbon_row_avatartextsubtextdate_0".equals(view.getTag()))
			return new AvatarTextSubtextDateBinding(bindingComponent, view);
		throw new RuntimeException((new StringBuilder())
				.append("view tag isn't correct on view:")
				.append(view.getTag()).toString());
	}

	@Override
	protected final void executeBindings() {
		long l;
		String title;
		String date;
		String subtitle;
		Drawable d;
		synchronized (this) {
			// Snapshotting and zeroing the flags under the same lock as setVariable means a change
			// made during this pass is not lost.
			l = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		AvatarItem item = this.item;
		// A null item still lets the write below run with null values, which clears the texts and
		// the image.
		if ((l & 3L) != 0L && item != null) {
			d = item.getAvatar();
			title = item.getTitle();
			date = item.getDate();
			subtitle = item.getSubtitle();
		} else {
			d = null;
			title = null;
			date = null;
			subtitle = null;
		}
		// Nothing is written when the flags were already 0, for example on a second call with no
		// change in between.
		if ((l & 3L) != 0L) {
			android.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitle);
			android.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
			android.databinding.adapters.TextViewBindingAdapter.setText(dateView, date);
			avatarView.setImageDrawable(d);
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
		// Only id 1 is accepted. A value of the wrong type fails the cast, and an unknown id
		// returns false with the state unchanged.
		if (1 == variableId) {
			item = (carbon.component.AvatarItem) variable;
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
		// Slots 5, 6 and 7 are the marker positions cast in the constructor.
		sViewsWithIds.put(R.id.carbon_marker, 5);
		sViewsWithIds.put(R.id.carbon_marker2, 6);
		sViewsWithIds.put(R.id.carbon_marker3, 7);
	}
}
