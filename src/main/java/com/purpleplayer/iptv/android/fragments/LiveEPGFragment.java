package com.purpleplayer.iptv.android.fragments;

import androidx.fragment.app.Fragment;

/** The guide of the live channels, where catch-up programmes are chosen. */
public class LiveEPGFragment extends Fragment {
    /** Guide times are whole minutes: the end time without its seconds. */
    public static long adjustEndTime(long endTime) {
        return endTime - endTime % 60000;
    }
}
