/*
 * Empties the app's cache folder by walking it depth first, deleting every file and sub-folder but
 * keeping the cache folder itself.
 */
package com.purpleplayer.iptv.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.io.File;

public class DashboardTwelveFragment extends Fragment {
    /** Deletes everything in the app's cache folder. */
    public static void clearCache(Context context) {
        delete(context.getCacheDir(), false);
    }

    /**
     * self is false only for the top folder, so it stays, while every child is passed true.
     */
    private static void delete(File file, boolean self) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
