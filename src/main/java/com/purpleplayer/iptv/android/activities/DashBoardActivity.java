package com.purpleplayer.iptv.android.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.purpleplayer.iptv.android.MyApplication;

public class DashBoardActivity extends AppCompatActivity {
    /** Whether the recording folder chosen is on a USB (OTG) drive. */
    public static boolean isOtgPathSelected() {
        return MyApplication.getInstance().getPrefManager().isUsbOtgSelectedPath();
    }
}
