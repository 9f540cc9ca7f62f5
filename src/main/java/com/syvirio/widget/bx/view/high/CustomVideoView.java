/*
 * Video view whose measured size follows the parent's measure specs instead of the video's aspect
 * ratio.
 */
package com.syvirio.widget.bx.view.high;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);

    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY; when the mode is
        // unspecified, width falls back to the minimum width and height to 0.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);//得到默认的大小
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

    }

}
