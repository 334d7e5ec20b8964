/*
 * Starts the app's launcher activity under Robolectric and prints its visible view tree to
 * standard output. launch() asks the package manager for the ACTION_MAIN/CATEGORY_LAUNCHER
 * activity in the app's own package, then builds and sets it up. It passes the content view to
 * print(), which recurses through the child views, adding two spaces of indent per level.
 */
package com.purpleplayer.iptv.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start under Robolectric (README): launches the activity that the manifest marks
 * LAUNCHER and prints the visible views of its screen, with their ids and texts. Not part of the
 * test run; started by name.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The same intent is passed, so the activity's getIntent() sees ACTION_MAIN.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        System.out.println("Started " + launcher.getName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no #name; others show their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
