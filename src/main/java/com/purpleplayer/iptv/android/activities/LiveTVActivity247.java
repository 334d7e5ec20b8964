/*
 * Lists a connection's 24/7 channels from AppDatabase and plays a clicked one through
 * PlayerLauncher, using the player set for 24/7 in the app's settings. The adapter reports row
 * changes and custom actions back through its listener. showFragment swaps the full-screen 24/7
 * player or the guide into the placeholder.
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
import com.purpleplayer.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannel247WithEpgModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;

import java.util.List;

import app.channel.adapter.ClassicChannelAdapter;
import app.database.AppDatabase;
import app.prefs.PlayerLauncher;
import app.ui.binding.LiveClassicBinding;

/**
 * The 24/7 channels of the connection.
 */
public class LiveTVActivity247 extends AppCompatActivity {
    /** Set when the user asked for the cloud catch-up of a channel. */
    public static boolean openCloudCatchup;
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    public LiveClassicBinding binding;
    public List<BaseModel> channels;
    public ClassicChannelAdapter adapter;

    public static boolean isWithEpgModel(BaseModel model) {
        // True only for 24/7 channels that carry programme data.
        return model instanceof LiveChannel247WithEpgModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        binding = LiveClassicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once; the empty-state view below is decided from this list.
        channels = AppDatabase.getInstance(this).get247Channels(connectionInfoModel.getUid());
        adapter = new ClassicChannelAdapter(this, channels, null, true, new ClassicChannelAdapter.ChannelActionListener() {
            @Override
            public void onChannelChanged(int position) {
                // Only the one row is redrawn.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCustomAction(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position, String name, boolean isExternal) {
                // name takes the place of the player argument, so the chosen action decides the
                // player.
                PlayerLauncher.play(LiveTVActivity247.this, connectionInfoModel, channel, name, null, true);
            }

            @Override
            public void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position) {
                // Unlike LiveTVActivity, no details panel is shown; only the name label changes.
                binding.liveClassicChannelName.setText(channel.getName());
                // getPlayerFor247 is a separate setting from the default player of the live list.
                PlayerLauncher.play(LiveTVActivity247.this, connectionInfoModel, channel,
                        MyApplication.getInstance().getPrefManager().getPlayerFor247(), null, true);
            }
        }, connectionInfoModel);
        binding.recyclerChannels.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerChannels.setAdapter(adapter);
        binding.liveClassicNoChannel.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the screen's part number index: 0 the full-screen player, 1 the guide. */
    public void showFragment(int index) {
        // Any index other than 1 gives the 24/7 full-screen player.
        currentFragment = index == 1 ? new LiveEPGFragment() : new LiveFullScreenFragment247();
        // commitNow applies the swap before returning, so currentFragment is attached by then.
        getSupportFragmentManager().beginTransaction().replace(R.id.flAdPlaceHolder, currentFragment).commitNow();
    }
}
