// Stand-in for the colour picker library (top.defaults.colorpicker), which no registry serves.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour field: hue runs from left to right, brightness from full at the top to black at the
 * bottom. Touching it picks the colour under the finger and tells every subscribed observer.
 * Nothing is reported before the first touch.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int color = colorAt(event.getX(), event.getY());
        for (ColorObserver observer : observers) {
            observer.onColor(color, true, true);
        }
        return true;
    }

    /**
     * Maps the touch point to a colour in this stub with saturation always 1 and brightness set by
     * height, unlike the library's circular hue-and-saturation wheel; for example, a touch at
     * mid-width and the top gives hue 180, full cyan.
     */
    private int colorAt(float x, float y) {
        float hue = 360f * Math.min(Math.max(x / getWidth(), 0f), 1f);
        float value = 1f - Math.min(Math.max(y / getHeight(), 0f), 1f);
        return Color.HSVToColor(new float[]{hue % 360f, 1f, value});
    }
}
