// Stand-in for the LoadingDots view (com.eyalbira.loadingdots): a row of three dots that shows the
// other side is typing.
package com.eyalbira.loadingdots;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingDots extends LinearLayout {

    private static final int DOTS = 3;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < DOTS; i++) {
            TextView dot = new TextView(context);
            dot.setText("\u2022");
            dot.setPadding(2, 0, 2, 0);
            addView(dot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
