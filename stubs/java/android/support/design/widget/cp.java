/*
 * Stand-in for the design library's TabLayout.OnTabSelectedListener under its shortened name:
 * a(cu) a tab was selected, b(cu) the selected tab was tapped again.
 */
package android.support.design.widget;

public interface cp {
    void a(cu tab);

    void b(cu tab);
}
