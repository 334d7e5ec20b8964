/*
 * Checks every generated view-binding class by reflection. Each file in the binding source folder
 * is loaded as a class. Its static inflate is called with attach set to true, and the test checks
 * that getRoot is the view now attached as the parent's first child. Every public instance field
 * of the binding must also be non-null after inflation.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayoutWithAllViewsBound() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The relative path resolves against the test's working directory; list() returns null if
        // the folder is not found there, and the count check then fails with NullPointerException.
        String[] files = new File("src/main/java/app/ui/binding").list();
        // Pins the number of binding files, so adding or removing one means updating this count.
        assertEquals(37, files.length);
        for (String file : files) {
            // Each file name without .java must be a top-level class in this package.
            Class<?> binding = Class.forName("app.ui.binding." + file.replace(".java", ""));
            FrameLayout parent = new FrameLayout(activity);
            Object bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            View root = (View) binding.getMethod("getRoot").invoke(bound);
            assertEquals(file, root, parent.getChildAt(0));
            // getFields sees only public fields, inherited ones included; static fields are
            // skipped because they belong to no inflated instance.
            for (Field field : binding.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(file + "." + field.getName(), field.get(bound));
                }
            }
        }
    }
}
