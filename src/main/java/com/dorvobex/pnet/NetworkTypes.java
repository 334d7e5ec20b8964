/*
 * Names a network by the type name its NetworkInfo reports.
 */
package com.dorvobex.pnet;

import android.content.Context;
import android.net.NetworkInfo;

public class NetworkTypes {
    public static String nameOf(final NetworkInfo ni, final Context ctx) { return ni.getTypeName(); }
}
