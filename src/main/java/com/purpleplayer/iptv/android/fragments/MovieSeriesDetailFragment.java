/*
 * Shows one movie or one series, taken from the fragment arguments that newInstance fills with the
 * connection, the item and a player name. A series hides Play, lists its episodes from AppDatabase
 * in a grid, and stores its poster in the static posterUrl. A movie wires Play to
 * PlayerLauncher.play with the given player. Both paths load the poster through Glide with the
 * same fallback cover.
 */
package com.purpleplayer.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gogo.premium.R;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;

import java.util.List;

import app.database.AppDatabase;
import app.prefs.PlayerLauncher;
import app.vod.adapter.VodSeriesListAdapter2;

/**
 * The details of a movie (with Play) or of a series (with its episodes).
 */
public class MovieSeriesDetailFragment extends Fragment {
    /** The poster of the series shown, which its episode cards fall back to. */
    public static String posterUrl;

    /**
     * The arguments go into a Bundle so they survive fragment recreation. onCreateView reads the
     * same three keys back.
     */
    public static MovieSeriesDetailFragment newInstance(ConnectionInfoModel connection, BaseModel item, String player) {
        Bundle args = new Bundle();
        args.putSerializable("connectionInfoModel", connection);
        args.putSerializable("item", item);
        args.putString("player", player);
        MovieSeriesDetailFragment fragment = new MovieSeriesDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_detail, container, false);
        ConnectionInfoModel connection = (ConnectionInfoModel) requireArguments().getSerializable("connectionInfoModel");
        BaseModel item = (BaseModel) requireArguments().getSerializable("item");
        String player = requireArguments().getString("player");
        TextView name = view.findViewById(R.id.text_name);
        TextView description = view.findViewById(R.id.text_description);
        View play = view.findViewById(R.id.btn_play);
        String poster;
        // Any item that is not a SeriesModel is cast to VodModel, so only these two types may be
        // passed in.
        if (item instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) item;
            poster = series.getStream_icon();
            // posterUrl is static, so it holds the poster of the last series opened and is shared
            // by every instance.
            posterUrl = poster;
            name.setText(series.getName());
            description.setText(series.getCategory_name());
            play.setVisibility(View.GONE);
            // Episodes are looked up by the series' own connection id and series id, not by the
            // connection argument.
            List<BaseModel> episodes = AppDatabase.getInstance(requireContext()).getEpisodes(series.getConnection_id(), series.getSeries_id());
            RecyclerView grid = view.findViewById(R.id.recycler_episodes);
            // The episode grid uses the list grid's column count, so changing
            // MovieSeriesListFragment.columnCount changes both grids.
            grid.setLayoutManager(new GridLayoutManager(requireContext(), MovieSeriesListFragment.columnCount));
            grid.setAdapter(new VodSeriesListAdapter2(requireActivity(), episodes, new VodSeriesListAdapter2.ItemActionListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel episode, int position) {
                    // Each episode plays with the player handed in, which for a series is the
                    // series player chosen by MovieSeriesListFragment.
                    PlayerLauncher.play(requireActivity(), connection, episode, player, null, false);
                }

                @Override
                public void onFavouriteRemoved(int position) {
                }

                @Override
                public void onRecentRemoved(int position) {
                }
            }, connection, null, true, series.getName()));
        } else {
            VodModel vod = (VodModel) item;
            poster = vod.getStream_icon();
            name.setText(vod.getName());
            description.setText(vod.getCategory_name());
            play.setOnClickListener(v -> PlayerLauncher.play(requireActivity(), connection, vod, player, null, false));
        }
        // The cover drawable shows while the image loads, and it stays when the poster URL is
        // missing or fails to load.
        Glide.with(this).load(poster).placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod)
                .into((ImageView) view.findViewById(R.id.media_image));
        return view;
    }
}
