// Stand-in for Carbon's Component: a row's view and how an item is shown in it.
package carbon.component;

import android.view.View;

public interface Component {
    View getView();

    void bind(Object item);
}
