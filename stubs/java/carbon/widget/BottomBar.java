// Stand-in for Carbon's BottomBar: a row of the items of a menu resource (icon over title); a tap
// selects the item (BottomBarItemClickListener) and calls the menu-item listener; the selection
// survives a state save (SavedState).
package carbon.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class BottomBar extends LinearLayout {
    View selectedView;
    MenuItem.OnMenuItemClickListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        selectedView = null;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            android.widget.TextView view = new android.widget.TextView(getContext());
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(new BottomBarItemClickListener(this, view, item));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            deselectView(view);
        }
        if (getChildCount() > 0) selectView(getChildAt(0));
    }

    public void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    void selectView(View view) {
        selectedView = view;
        view.setSelected(true);
        view.setAlpha(1f);
    }

    void deselectView(View view) {
        view.setSelected(false);
        view.setAlpha(0.6f);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.selected = indexOfChild(selectedView);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        if (saved.selected >= 0 && saved.selected < getChildCount()) {
            if (selectedView != null) deselectView(selectedView);
            selectView(getChildAt(saved.selected));
        }
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new BottomBarSavedStateCreator();
        int selected = -1;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, byte unused) {
            super(in);
            selected = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selected);
        }
    }
}
