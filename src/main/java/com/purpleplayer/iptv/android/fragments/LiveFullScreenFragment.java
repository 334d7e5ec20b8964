package com.purpleplayer.iptv.android.fragments;

import androidx.fragment.app.Fragment;

/** The live channel played full screen; the channel list shows programme titles over it. */
public class LiveFullScreenFragment extends Fragment {
}
