package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;

import app.ui.binding.SplashBinding;

/**
 * The launcher screen.
 */
public class SplashActivity extends Activity {
    SplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
