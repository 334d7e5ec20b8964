/*
 * Static hooks logEvent and init have empty bodies; calling either does nothing.
 */
package com.dorvobex.pnet;

import android.content.Context;
import android.os.Bundle;

public abstract class EventHooks {

    public static void logEvent(final String eventName, Bundle bundle) {
    }
    public static void init(final Context ctx) {
    }

}
