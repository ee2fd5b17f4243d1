/*
 * Binds one AvatarItem to a row layout with an avatar image, a title, a subtitle and a date, plus
 * three marker views that are mapped but never written. inflate checks the root's tag and builds
 * the binding, and the constructor collects the views and queues a first rebind. setVariable
 * stores the item and sets bit 0 of mDirtyFlags. executeBindings later reads and clears those
 * flags under the object's lock, takes four values from the item and pushes them into the views.
 */
package carbon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import carbon.component.AvatarItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import com.wallking.hd.wallpapers.R;

public final class AvatarTextSubtext2DateBinding extends ViewDataBinding {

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
	private AvatarItem item;

	private AvatarTextSubtext2DateBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root);
		// mapBindings fills an 8-slot array: tagged views land at their tag index 0 to 4, and the
		// markers are found by resource id through sViewsWithIds and land in slots 5 to 7.
		Object mapBindings[] = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		subtitleView = (TextView) mapBindings[4];
		// Each tag-mapped view has its tag cleared once it has been read; the id-mapped markers
		// are left untouched.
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
			// Leaves only bit 1 set, so the first pass of executeBindings() writes every view even before an
			// item is set.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public static AvatarTextSubtext2DateBinding inflate(View view,
			DataBindingComponent bindingComponent) {
		// Only a root tagged with this exact layout string is accepted; any other tag, null
		// included, throws a RuntimeException that names the tag.
		if ("layout/carbon_row_avatartextsubtext2date_0".equals(view.getTag()))
			return new AvatarTextSubtext2DateBinding(bindingComponent, view);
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
			// Flags are read and reset in one locked step, so a setVariable that lands during this
			// pass sets bit 0 again and gets its own later pass.
			l = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		AvatarItem item = this.item;
		// With no item set, all four values stay null, so a pass after setVariable(1, null) blanks
		// the three texts and removes the avatar drawable.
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
		// With neither bit set, the views keep whatever they last showed.
		if ((l & 3L) != 0L) {
			TextViewBindingAdapter.setText(subtitleView, subtitle);
			TextViewBindingAdapter.setText(titleView, title);
			TextViewBindingAdapter.setText(dateView, date);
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
		// Only variable id 1 is handled; any other id changes nothing and returns false. A value
		// that is not an AvatarItem throws ClassCastException before any flag is touched.
		if (1 == variableId) {
			item = (AvatarItem) variable;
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
		// These slot numbers must match the marker indices read in the constructor.
		sViewsWithIds.put(R.id.carbon_marker, 5);
		sViewsWithIds.put(R.id.carbon_marker2, 6);
		sViewsWithIds.put(R.id.carbon_marker3, 7);
	}
}
