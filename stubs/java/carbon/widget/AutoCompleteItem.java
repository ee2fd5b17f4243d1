// Stand-in for Carbon's AutoCompleteItem: a suggestion's shown `text` and the `value` a pick puts
// in the field.
package carbon.widget;

public class AutoCompleteItem {
    public final CharSequence text;
    public final Object value;

    public AutoCompleteItem(CharSequence text, Object value) {
        this.text = text;
        this.value = value;
    }
}
