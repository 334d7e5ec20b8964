package com.purpleplayer.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.SettingsFragmentBinding;

/**
 * The settings screen; the extra "req_name" names the settings page asked for.
 */
public class SettingsFragmentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SettingsFragmentBinding.inflate(getLayoutInflater()).getRoot());
    }
}
