/*
 * Plays one live channel in the activity's video view as soon as the screen is created. The
 * connection and the channel arrive as serialized Intent extras. PlayerLauncher.buildStreamUrl
 * combines the channel's stream id with the connection into a live "m3u8" address, which the view
 * parses, opens and starts.
 */
package com.purpleplayer.iptv.android.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;

import app.prefs.PlayerLauncher;
import app.ui.binding.LiveTvEpgExoBinding;

/**
 * Plays, full screen, the channel of a reminder (extra "currentPlayingChannel").
 */
public class RemainderTVActivity extends AppCompatActivity {
    public LiveTvEpgExoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveTvEpgExoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConnectionInfoModel connection = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        // Both extras must be present in the launching Intent, because the channel is used
        // straight away below.
        LiveChannelModelforsc channel = (LiveChannelModelforsc) getIntent().getSerializableExtra("currentPlayingChannel");
        setTitle(channel.getName());
        binding.purpleVideoView.setVideoURI(Uri.parse(PlayerLauncher.buildStreamUrl(this, connection, "live", channel.getStream_id(), "m3u8")));
        binding.purpleVideoView.start();
    }
}
