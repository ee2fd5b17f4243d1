/*
 * Builds one auto-complete list row: the constructor inflates the row and finds its text view
 * once, getView returns that row, and bind refills the text, so one row can be rebound to many
 * items.
 */
package carbon.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.component.Component;

public final class AutoCompleteRowViewHolder implements Component {
    private final View view;
    private final TextView text;

    public AutoCompleteRowViewHolder(ViewGroup parent) {
        // Passing false adds nothing to parent: the parent only supplies layout parameters, and
        // whoever owns the list attaches the row.
        view = LayoutInflater.from(parent.getContext()).inflate(carbon.R.layout.carbon_autocompletelayout_row, parent, false);
        text = (TextView) view.findViewById(carbon.R.id.carbon_autoCompleteLayoutRowText);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void bind(Object item) {
        AutoCompleteItem autoCompleteItem = (AutoCompleteItem) item;
        text.setText(autoCompleteItem.text.toString());
    }
}
