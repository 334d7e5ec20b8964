package com.purpleplayer.iptv.android.activities;

import androidx.appcompat.app.AppCompatActivity;

public class MovieSeriesActivity extends AppCompatActivity {
}
