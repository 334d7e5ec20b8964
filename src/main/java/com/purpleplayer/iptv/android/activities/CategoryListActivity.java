/*
 * An activity with no code of its own; it behaves as a plain AppCompatActivity.
 */
package com.purpleplayer.iptv.android.activities;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryListActivity extends AppCompatActivity {
}
