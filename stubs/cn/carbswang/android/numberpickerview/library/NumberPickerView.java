// Stands in for cn.carbswang NumberPickerView (not served here): a scrolling number picker. The app only lays it
// out (DialogCustomizeClothesBinding) and calls none of its members, so it is a plain view.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberPickerView extends View {
    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
