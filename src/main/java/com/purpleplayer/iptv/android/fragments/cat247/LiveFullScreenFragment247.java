package com.purpleplayer.iptv.android.fragments.cat247;

import androidx.fragment.app.Fragment;

/** The 24/7 channel played full screen. */
public class LiveFullScreenFragment247 extends Fragment {
}
