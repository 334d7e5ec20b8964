/*
 * Checks under Robolectric that the launcher intent resolves to SplashActivity, then starts that
 * activity and confirms its binding supplies the shown views.
 */
package com.purpleplayer.iptv.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherShowsTheSplashWithItsViewsBound() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) assumes at least one match; an empty result throws IndexOutOfBoundsException
        // instead of failing the assertion.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);

        // setup() runs create, start, resume and makes the activity visible, so its views are
        // attached before lookup.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Identity rather than equality: a binding inflated but never set as content fails here.
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
        assertSame(activity.binding.retryLoginText, activity.findViewById(com.gogo.premium.R.id.text_retry_login));
        assertSame(activity.binding.tickerMarquee, activity.findViewById(com.gogo.premium.R.id.txttickertext));
    }
}
