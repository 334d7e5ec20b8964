package com.purpleplayer.iptv.android.activities;

import androidx.appcompat.app.AppCompatActivity;

public class LiveTVActivity247 extends AppCompatActivity {
}
