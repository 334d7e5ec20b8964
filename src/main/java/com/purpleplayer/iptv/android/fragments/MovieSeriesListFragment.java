/*
 * Lists the host activity's items in a poster grid. The Intent extra "media_type" chooses series,
 * movies or, for any other value, recent items of the connection, all loaded from AppDatabase.
 * Every search keystroke and every sort change goes through adapter.filter. A movie click plays
 * the movie, behind the parental dialog when needed. A series click opens
 * MovieSeriesDetailFragment in place of the list through showDetails, which the dashboard
 * fragments also call.
 */
package com.purpleplayer.iptv.android.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import app.database.AppDatabase;
import app.prefs.AppPreferences;
import app.prefs.CustomDialogs;
import app.prefs.DialogCallbacks;
import app.prefs.PlayerLauncher;
import app.utils.AppUtils;
import app.vod.adapter.VodSeriesListAdapter2;

/**
 * The poster grid of the host screen: its movies, its series or its recent items, with search and
 * sort.
 */
public class MovieSeriesListFragment extends Fragment {
    /**
     * This static, mutable value is shared with the detail fragment, which reads it for its
     * episode grid.
     */
    public static int columnCount = 5;
    public static final int TABLET_SPAN_COUNT = 4;

    public VodSeriesListAdapter2 adapter;
    private List<BaseModel> items;
    private ConnectionInfoModel connection;
    private String mediaType;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_list, container, false);
        FragmentActivity activity = requireActivity();
        // Both values come from the host activity's Intent, so every host must pass "media_type"
        // and "connectionInfoModel". A missing connection fails at getUid.
        mediaType = activity.getIntent().getStringExtra("media_type");
        connection = (ConnectionInfoModel) activity.getIntent().getSerializableExtra("connectionInfoModel");
        AppDatabase db = AppDatabase.getInstance(activity);
        // For example, "series" gives getSeries and "movie" gives getMovies, while null,
        // "universal_history" and "live" all give getRecent.
        items = "series".equals(mediaType) ? db.getSeries(connection.getUid())
                : "movie".equals(mediaType) ? db.getMovies(connection.getUid()) : db.getRecent(connection.getUid());
        adapter = new VodSeriesListAdapter2(activity, items, new VodSeriesListAdapter2.ItemActionListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position) {
                open(model, position);
            }

            @Override
            public void onFavouriteRemoved(int position) {
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onRecentRemoved(int position) {
                // The position is removed from the list handed to the adapter, and then all rows
                // are redrawn.
                items.remove(position);
                adapter.notifyDataSetChanged();
            }
        }, connection, null, false, mediaType);
        // An empty query is applied once before the grid is shown, so the first view goes through
        // the same filtering as later searches.
        adapter.filter("");
        RecyclerView grid = view.findViewById(R.id.recycler_vod);
        grid.setLayoutManager(new GridLayoutManager(activity, columnCount));
        grid.setAdapter(adapter);

        EditText search = view.findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The chosen order is saved under the series key for series and under the movies key for
        // every other media type, recent items included.
        view.findViewById(R.id.btn_sort).setOnClickListener(v -> CustomDialogs.showSortByDialog(activity, (dialog, sortOrder) -> {
            AppPreferences prefs = MyApplication.getInstance().getPrefManager();
            if ("series".equals(mediaType)) {
                prefs.setCurrentlySeriesSort(sortOrder);
            } else {
                prefs.setCurrentlyMoviesSort(sortOrder);
            }
            // The current search text is reapplied so the new order takes effect without losing
            // the filter.
            adapter.filter(search.getText().toString());
        }, mediaType));
        return view;
    }

    /** A movie plays (after the parental PIN when it is locked), a series shows its details. */
    private void open(BaseModel model, int position) {
        Context context = requireActivity();
        if (model instanceof SeriesModel) {
            // A series opens with the series player, which the detail screen passes on to its
            // episodes.
            showDetails(context, connection, items, position, MyApplication.getInstance().getPrefManager().getSeriesPlayer());
        } else if (model instanceof VodModel) {
            String player = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            // Outside MovieSeriesActivity the lock always counts as active. Inside it, the result
            // depends on the saved parental password.
            boolean lockActive = !(context instanceof MovieSeriesActivity)
                    || AppUtils.isParentalLockActive(((MovieSeriesActivity) context).parentalLockSetting);
            // For example, a movie flagged for parental control with the lock active shows the
            // dialog and plays only on confirm, and cancelling does nothing. An unflagged movie
            // plays at once.
            if (((VodModel) model).isParental_control() && lockActive) {
                CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        PlayerLauncher.play(context, connection, model, player, null, false);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                });
            } else {
                PlayerLauncher.play(context, connection, model, player, null, false);
            }
        }
    }

    /** Opens the item's details in place of the list; a series opened goes to the recent list. */
    public void showDetails(Context context, ConnectionInfoModel connectionInfo, List<BaseModel> list, int position, String player) {
        // The position must be valid for the list. The context must be a FragmentActivity whose
        // layout has fragment_container, because it is cast and used as the host.
        BaseModel item = list.get(position);
        if (item instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) item;
            // Only series are recorded as recent here; movies pass through without a database
            // write.
            AppDatabase.getInstance(context).addRecent(series.getConnection_id(), series.getSeries_id(), "series");
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MovieSeriesDetailFragment.newInstance(connectionInfo, item, player))
                .addToBackStack(null).commit();
    }
}
