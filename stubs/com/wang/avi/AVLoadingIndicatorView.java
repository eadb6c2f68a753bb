// Stand-in for AVLoadingIndicatorView: a plain spinning progress view that can be hidden.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This hides at once, unlike the library, which may wait out a minimum show time.
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
