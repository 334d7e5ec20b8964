package com.purpleplayer.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import app.ui.binding.SettingsFragmentBinding;

/**
 * The history screen ("media_type" "universal_history"): what was played on the connection.
 */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        setContentView(SettingsFragmentBinding.inflate(getLayoutInflater()).getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MovieSeriesListFragment()).commitNow();
        }
    }
}
