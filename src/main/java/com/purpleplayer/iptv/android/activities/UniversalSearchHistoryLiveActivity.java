/*
 * Shows the connection's recently played channels in a vertical list, loaded once from AppDatabase
 * by the connection's uid. Below it, the fragment container holds a MovieSeriesListFragment, which
 * picks its own items from this activity's "media_type" extra. Each adapter callback either starts
 * PlayerLauncher.play or redraws rows. Removing a recent channel edits the local list and then
 * redraws the whole adapter.
 */
package com.purpleplayer.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;

import java.util.List;

import app.database.AppDatabase;
import app.prefs.PlayerLauncher;
import app.vod.adapter.ClassicChannelAdapter2;

/**
 * The history screen ("media_type" "universal_history"): the channels, movies and series played on
 * the connection.
 */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    public ClassicChannelAdapter2 channelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        setContentView(R.layout.activity_universal_history);
        RecyclerView channelList = findViewById(R.id.recycler_recent_channels);
        List<BaseModel> channels = AppDatabase.getInstance(this).getRecentChannels(connectionInfoModel.getUid());
        channelAdapter = new ClassicChannelAdapter2(this, channels, null, true, new ClassicChannelAdapter2.ActionListener() {
            @Override
            public void onRecentRemoved(int adapterPosition) {
                // The position comes from the adapter. It is removed from the list that was handed
                // to the adapter, and notifyDataSetChanged redraws every row.
                channels.remove(adapterPosition);
                channelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPopupItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannel, int adapterPosition, String clickText, boolean isExternal) {
                // A popup choice plays with the player named by clickText, the menu text. A plain
                // row click, below, uses the default player from preferences instead.
                PlayerLauncher.play(UniversalSearchHistoryLiveActivity.this, connectionInfoModel, liveChannel, clickText, null, true);
            }

            @Override
            public void onFavouriteRemoved(int adapterPosition) {
                // Favourite changes only redraw the affected row; the list itself is left
                // unchanged.
                channelAdapter.notifyItemChanged(adapterPosition);
            }

            @Override
            public void onItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannel, int adapterPosition) {
                PlayerLauncher.play(UniversalSearchHistoryLiveActivity.this, connectionInfoModel, liveChannel,
                        MyApplication.getInstance().getPrefManager().getDefaultPlayer(), null, true);
            }

            @Override
            public void onFavouriteToggled(int adapterPosition) {
                channelAdapter.notifyItemChanged(adapterPosition);
            }
        }, connectionInfoModel, channelList);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(channelAdapter);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment it already has, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MovieSeriesListFragment()).commitNow();
        }
    }
}
