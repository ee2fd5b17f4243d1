/*
 * Stand-in for the design library's BottomSheetBehavior.BottomSheetCallback under its shortened
 * name: a(int) the sheet's state changed, a(float) it slid (0 collapsed, 1 expanded).
 */
package android.support.design.widget;

public abstract class ac {
    public abstract void a(int newState);

    public abstract void a(float slideOffset);
}
