/*
 * Static helpers for Robolectric screen tests, all driven from the test thread. await polls a
 * condition while idling the main looper. layout forces a fixed-size measure and layout of a list,
 * and texts reads a TextView from each laid-out row. choose long-presses a row, waits through
 * reflection until the owner's popup is showing, then calls pick, which lays out the popup's list
 * and clicks the matching option.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the screens in tests: waits for background work, lays lists out, picks menu options. */
public final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times, idling the main looper and sleeping 10 ms each round, so a
        // condition fails after roughly five seconds plus work time. Idling is what lets callbacks
        // posted to the paused main looper run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static RecyclerView layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Exact specs of 1920 by 4000 pixels give the list a fixed size, so it binds every row
        // that fits in that area. getChildAt and texts see only rows laid out this way.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        return list;
    }

    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out row must contain a TextView with the given id, or findViewById
            // returns null and this throws.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Long-presses a row, waits for the menu kept in the owner's popupWindow field, picks an option. */
    public static List<String> choose(Object owner, View row, String option) throws Exception {
        row.performLongClick();
        // getDeclaredField searches only the owner's own class, not its superclasses. For a static
        // field, Field.get ignores the owner argument.
        Field field = owner.getClass().getDeclaredField("popupWindow");
        field.setAccessible(true);
        await(() -> {
            try {
                return field.get(owner) != null && ((PopupWindow) field.get(owner)).isShowing();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return pick((PopupWindow) field.get(owner), option);
    }

    /** Picks an option of a shown menu; returns the options it offered. */
    public static List<String> pick(PopupWindow menu, String option) {
        // Each option row must itself be a TextView. If several rows match, the last one is
        // clicked. If none match, nothing is clicked but the labels are still returned.
        RecyclerView options = layout(menu.getContentView().findViewById(R.id.recycler_popup));
        List<String> labels = new ArrayList<>();
        View chosen = null;
        for (int i = 0; i < options.getChildCount(); i++) {
            labels.add(((TextView) options.getChildAt(i)).getText().toString());
            if (labels.get(i).equals(option)) {
                chosen = options.getChildAt(i);
            }
        }
        if (chosen != null) {
            chosen.performClick();
        }
        return labels;
    }
}
