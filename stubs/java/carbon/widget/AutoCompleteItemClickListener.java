// Stand-in for Carbon's AutoCompleteLayout item-click listener: a suggestion row was picked.
package carbon.widget;

public interface AutoCompleteItemClickListener {
    void onItemClick(Object item, int position);
}
