/*
 * Turns a click in the auto-complete list into a new query: the chosen item's value, as a string,
 * replaces the layout editor's query; the click position is unused.
 */
package carbon.widget;

final class AutoCompleteSelectionListener implements AutoCompleteItemClickListener {
    private final AutoCompleteLayout layout;

    AutoCompleteSelectionListener(AutoCompleteLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemClick(Object item, int position) {
        AutoCompleteLayout layout = this.layout;
        AutoCompleteItem autoCompleteItem = (AutoCompleteItem) item;
        layout.editor.setQuery(autoCompleteItem.value.toString());
    }
}
