/*
 * Recreates BottomBar.SavedState objects from a Parcel and allocates SavedState arrays of a given
 * size, as Parcelable.Creator requires.
 */
package carbon.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class BottomBarSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new BottomBar.SavedState(in, (byte) 0);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomBar.SavedState[size];
    }
}
