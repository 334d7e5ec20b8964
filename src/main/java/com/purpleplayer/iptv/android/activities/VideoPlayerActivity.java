/*
 * Plays one stream in the app's own video view. The serialized PlayerModel extra "player_model"
 * supplies the title shown and the URL that is parsed into a Uri, and playback starts at once in
 * onCreate.
 */
package com.purpleplayer.iptv.android.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.purpleplayer.iptv.android.models.PlayerModel;

import app.ui.binding.LiveTvEpgExoBinding;

/**
 * The app's own player: plays the stream of the extra "player_model".
 */
public class VideoPlayerActivity extends AppCompatActivity {
    public LiveTvEpgExoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveTvEpgExoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra must be present, since its fields are read straight away.
        PlayerModel playerModel = (PlayerModel) getIntent().getSerializableExtra("player_model");
        setTitle(playerModel.getMedia_name());
        binding.purpleVideoView.setVideoURI(Uri.parse(playerModel.getMedia_url()));
        binding.purpleVideoView.start();
    }
}
