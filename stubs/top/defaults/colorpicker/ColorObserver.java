// Stand-in for the colour picker library (top.defaults.colorpicker), which no registry serves.
package top.defaults.colorpicker;

/**
 * Told each colour a ColorPickerView picks.
 */
public interface ColorObserver {

    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
