// Stand-in for Carbon's RadioGroup: the framework's RadioGroup (checking one button unchecks the
// others) with the checked button's id in field `a` (-1 while none is checked).
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RadioGroup extends android.widget.RadioGroup {
    public int a = -1;

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((group, checkedId) -> a = checkedId);
    }
}
