/*
 * Builds the dashboard from the static connection held by DashBoardActivity. It shows the account
 * name, wires each section tile to open its screen through open(), and fills a grid with the
 * connection's movies from AppDatabase. Each tile passes a "media_type" string that the target
 * screen reads. A movie in the grid plays directly with the preferred movie player, and
 * showDetails forwards to a temporary MovieSeriesListFragment.
 */
package com.purpleplayer.iptv.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.VodModel;

import java.util.List;

import app.database.AppDatabase;
import app.prefs.PlayerLauncher;
import app.ui.binding.FragmentFourteenDashboardBinding;
import app.vod.adapter.VodSeriesListAdapter4;

/**
 * The dashboard: the sections of the app and a row of the connection's movies.
 */
public class DashboardFourteenFragment extends Fragment {
    public FragmentFourteenDashboardBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFourteenDashboardBinding.inflate(inflater, container, false);
        // DashBoardActivity.connectionInfoModel is static and must be set before this view is
        // created, because it is used right away.
        ConnectionInfoModel connection = DashBoardActivity.connectionInfoModel;
        binding.accountNameText.setText(connection.getFriendly_name());
        // These strings match what MovieSeriesListFragment checks. "movie" and "series" select
        // those lists, and any other value, such as "universal_history", gives the recent list.
        binding.moviesLayout.setOnClickListener(v -> open(MovieSeriesActivity.class, "movie"));
        binding.seriesLayout.setOnClickListener(v -> open(MovieSeriesActivity.class, "series"));
        binding.recentLayout.setOnClickListener(v -> open(UniversalSearchHistoryLiveActivity.class, "universal_history"));
        binding.liveTvLayout.setOnClickListener(v -> open(LiveTVActivity.class, "live"));
        // The reminder icon opens another DashBoardActivity with "reminders" as its media type.
        binding.reminderListIcon.setOnClickListener(v -> open(DashBoardActivity.class, "reminders"));

        List<BaseModel> movies = AppDatabase.getInstance(requireContext()).getMovies(connection.getUid());
        binding.vodSeriesGrid.setAdapter(new VodSeriesListAdapter4(requireActivity(), movies, new VodSeriesListAdapter4.ItemActionListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                // A click plays at once with the movie player set in preferences, passing the same
                // final false that MovieSeriesListFragment passes for movies.
                PlayerLauncher.play(requireActivity(), connection, item, MyApplication.getInstance().getPrefManager().getMoviePlayer(), null, false);
            }

            // This grid handles neither removals nor changes, so both callbacks do nothing.
            @Override
            public void removeItem(int position) {
            }

            @Override
            public void onItemChanged(int position) {
            }
        }, connection, null, false, null, binding.vodSeriesGrid));
        return binding.getRoot();
    }

    /**
     * The static connection is read again at click time, so whatever DashBoardActivity holds at
     * that moment is what gets sent.
     */
    private void open(Class<?> screen, String mediaType) {
        startActivity(new Intent(requireContext(), screen)
                .putExtra("connectionInfoModel", DashBoardActivity.connectionInfoModel)
                .putExtra("media_type", mediaType));
    }

    /** Opens the item's details over the dashboard. */
    public void showDetails(Context context, ConnectionInfoModel connectionInfo, List<BaseModel> list, int position, String player) {
        new MovieSeriesListFragment().showDetails(context, connectionInfo, list, position, player);
    }
}
