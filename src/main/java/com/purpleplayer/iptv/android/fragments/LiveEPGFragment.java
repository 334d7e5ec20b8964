package com.purpleplayer.iptv.android.fragments;

import androidx.fragment.app.Fragment;

public class LiveEPGFragment extends Fragment {
    /** Guide times are whole minutes: the end time without its seconds. */
    public static long adjustEndTime(long endTime) {
        return endTime - endTime % 60000;
    }
}
