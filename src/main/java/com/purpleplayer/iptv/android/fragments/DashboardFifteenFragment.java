/*
 * Offers a showDetails entry point that hands the call to a fresh MovieSeriesListFragment.
 */
package com.purpleplayer.iptv.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import java.util.List;

public class DashboardFifteenFragment extends Fragment {
    /** Opens the item's details over the dashboard. */
    public void showDetails(Context context, ConnectionInfoModel connectionInfo, List<BaseModel> list, int position, String player) {
        // The new fragment is never added. Only its showDetails logic runs, and that works through
        // the context passed in.
        new MovieSeriesListFragment().showDetails(context, connectionInfo, list, position, player);
    }
}
