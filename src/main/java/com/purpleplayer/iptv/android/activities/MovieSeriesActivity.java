package com.purpleplayer.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import app.ui.binding.SettingsFragmentBinding;

/**
 * The movies or the series (extra "media_type": "movie" or "series") of the connection.
 */
public class MovieSeriesActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfoModel;
    /** The parental password; locked items ask for it when it is set. */
    public String parentalLockSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        parentalLockSetting = MyApplication.getInstance().getPrefManager().getParentalPassword();
        setContentView(SettingsFragmentBinding.inflate(getLayoutInflater()).getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MovieSeriesListFragment()).commitNow();
        }
    }
}
