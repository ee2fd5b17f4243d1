// Stand-in for Carbon's AutoCompleteLayout: a text field (`editor`) over rows of the items whose
// text contains what was typed (AutoCompleteRowViewHolder); picking a row puts its value in the
// field (AutoCompleteSelectionListener).
package carbon.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoCompleteLayout extends LinearLayout {
    final EditText editor;
    private final LinearLayout rows;
    private final AutoCompleteItemClickListener clickListener = new AutoCompleteSelectionListener(this);
    private List<AutoCompleteItem> items = new ArrayList<>();

    public AutoCompleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editor = new EditText(context);
        addView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatches();
            }
        });
    }

    public void setItems(List<AutoCompleteItem> items) {
        this.items = new ArrayList<>(items);
        showMatches();
    }

    private void showMatches() {
        rows.removeAllViews();
        String typed = editor.getText().toString().toLowerCase(Locale.ROOT);
        if (typed.isEmpty()) return;
        for (AutoCompleteItem item : items) {
            String text = item.text.toString().toLowerCase(Locale.ROOT);
            if (!text.contains(typed) || text.equals(typed)) continue;
            AutoCompleteRowViewHolder row = new AutoCompleteRowViewHolder(rows);
            row.bind(item);
            final int position = rows.getChildCount();
            row.getView().setOnClickListener(v -> clickListener.onItemClick(item, position));
            rows.addView(row.getView());
        }
    }
}
