/*
 * Decides where to go at launch by reading the saved connection from AppDatabase. When one exists,
 * it is forwarded to DashBoardActivity as the "connectionInfoModel" extra and the splash closes.
 * Without a connection, the progress bar is hidden, an error text is shown instead, and the screen
 * stays open.
 */
package com.purpleplayer.iptv.android.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import app.database.AppDatabase;
import app.ui.binding.SplashBinding;

/**
 * The launcher screen: opens the dashboard of the saved connection, or says that none is saved.
 */
public class SplashActivity extends Activity {
    /** What recording to a storage folder needs. */
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    SplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConnectionInfoModel connection = AppDatabase.getInstance(this).getConnection();
        // The early return keeps the splash on screen so that the message stays visible.
        if (connection == null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.errorText.setText(R.string.str_no_connection);
            binding.errorText.setVisibility(View.VISIBLE);
            return;
        }
        startActivity(new Intent(this, DashBoardActivity.class).putExtra("connectionInfoModel", connection));
        // Finishing removes the splash from the back stack, so Back from the dashboard does not
        // come back here.
        finish();
    }
}
