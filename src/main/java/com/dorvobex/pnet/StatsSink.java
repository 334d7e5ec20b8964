package com.dorvobex.pnet;

import android.content.Context;
import android.content.Intent;

/** Takes the statistics that a broadcast carries into the report log. */
public class StatsSink {
    public static void handleIntent(final Intent intent, final Context ctx) {
        util.reportDetails(5, intent.getAction(), String.valueOf(intent.getExtras()), "", true);
    }
}
