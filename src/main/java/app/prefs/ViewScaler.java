/*
 * Static helpers that set a view's horizontal or vertical scale factor.
 */
package app.prefs;

import android.view.View;

public class ViewScaler {
    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
