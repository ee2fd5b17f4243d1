// Stand-in for Carbon's CheckBoxItem: what a check-box row shows.
package carbon.component;

public interface CheckBoxItem {
    String getText();

    boolean isChecked();
}
