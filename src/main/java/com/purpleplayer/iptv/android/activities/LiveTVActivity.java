/*
 * Lists a connection's live channels from AppDatabase in a RecyclerView and reacts to the
 * adapter's callbacks. Choosing a channel shows its name and details panel and starts playback
 * through PlayerLauncher with the default player, while list edits only redraw rows. openFragment
 * swaps the player or the guide into the placeholder. isOverlayShown and hideOverlay read and
 * clear the details panel that onItemSelected opened.
 */
package com.purpleplayer.iptv.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.fragments.LiveEPGFragment;
import com.purpleplayer.iptv.android.fragments.LiveFullScreenFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelWithEpgModel;

import java.util.List;

import app.database.AppDatabase;
import app.prefs.PlayerLauncher;
import app.ui.binding.LiveClassicBinding;
import app.vod.adapter.ClassicChannelAdapter2;

/**
 * The live channels of the connection: the list, the programme of the chosen channel and its
 * player.
 */
public class LiveTVActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    /** Set when the user asked for the cloud catch-up of a channel. */
    public boolean catchupRequested;
    public LiveClassicBinding binding;
    /**
     * Loaded once in onCreate; the same list object is handed to the adapter and edited by
     * onRecentRemoved.
     */
    public List<BaseModel> channels;
    public ClassicChannelAdapter2 adapter;

    public static boolean isChannelWithEpg(BaseModel model) {
        // True only for channels that carry programme data; other BaseModel entries answer false.
        return model instanceof LiveChannelWithEpgModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must hold a connection, whose uid selects the channels.
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        binding = LiveClassicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        channels = AppDatabase.getInstance(this).getLiveChannels(connectionInfoModel.getUid());
        adapter = new ClassicChannelAdapter2(this, channels, null, true, new ClassicChannelAdapter2.ActionListener() {
            @Override
            public void onRecentRemoved(int adapterPosition) {
                // adapterPosition must be a current index into channels, or remove throws. The
                // whole list is redrawn, since every later position shifts.
                channels.remove(adapterPosition);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPopupItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannel, int adapterPosition, String clickText, boolean isExternal) {
                // clickText takes the place where onItemSelected passes the default player, so the
                // menu's choice picks the player.
                PlayerLauncher.play(LiveTVActivity.this, connectionInfoModel, liveChannel, clickText, null, true);
            }

            @Override
            public void onFavouriteRemoved(int adapterPosition) {
                // Only that row is redrawn; channels itself is not changed here.
                adapter.notifyItemChanged(adapterPosition);
            }

            @Override
            public void onItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannel, int adapterPosition) {
                // The name and details panel are set before playback starts, so isOverlayShown
                // answers true from here on.
                binding.liveClassicChannelName.setText(liveChannel.getName());
                binding.llEpgDetails.setVisibility(View.VISIBLE);
                // The player is read from the app's settings at the moment of the click.
                PlayerLauncher.play(LiveTVActivity.this, connectionInfoModel, liveChannel,
                        MyApplication.getInstance().getPrefManager().getDefaultPlayer(), null, true);
            }

            @Override
            public void onFavouriteToggled(int adapterPosition) {
                adapter.notifyItemChanged(adapterPosition);
            }
        }, connectionInfoModel, binding.recyclerChannels);
        binding.recyclerChannels.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerChannels.setAdapter(adapter);
        // Decided once from the initial list.
        binding.liveClassicNoChannel.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        // The details panel starts hidden until a channel is chosen.
        binding.llEpgDetails.setVisibility(View.GONE);
    }

    /** Opens the screen's part number index: 0 the full-screen player, 1 the guide. */
    public void openFragment(int index) {
        // Any index other than 1, not only 0, gives the full-screen player.
        currentFragment = index == 1 ? new LiveEPGFragment() : new LiveFullScreenFragment();
        // commitNow makes the swap before the method returns, replacing whatever was in
        // flAdPlaceHolder.
        getSupportFragmentManager().beginTransaction().replace(R.id.flAdPlaceHolder, currentFragment).commitNow();
    }

    /** Whether the programme details of the chosen channel are shown over the list. */
    public boolean isOverlayShown() {
        return binding.llEpgDetails.getVisibility() == View.VISIBLE;
    }

    public void hideOverlay() {
        // Only hides the panel; playback started by onItemSelected is left running.
        binding.llEpgDetails.setVisibility(View.GONE);
    }
}
