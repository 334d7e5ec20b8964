/*
 * Base activity for the peer option screen. onCreate sets the subclass's layout, then passes the
 * content root to set_btns_text and then set_focus, so buttons get their text before focus is
 * placed; m_app_feature starts as LIMITED.
 */
package com.dorvobex.pnet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** The peer option screen: a layout, the texts of its options and the view that takes focus. */
public abstract class pd extends Activity {

    public main.DECLINE_OPTION m_app_feature = main.DECLINE_OPTION.LIMITED;

    @Override
    protected void onCreate(final Bundle state) {
        super.onCreate(state);
        setContentView(get_layout_id());
        // The content frame holds the inflated layout, so both hooks can find its views under it.
        final View view = findViewById(android.R.id.content);
        set_btns_text(view);
        set_focus(view);
    }

    public abstract int get_layout_id();

    public abstract void set_btns_text(View view);

    public abstract void set_focus(View view);

    public int get_peer_txt() { return R.string.cskd_peer_txt; }

    public int get_not_peer_txt() { return R.string.cskd_not_peer_txt; }

    public String get_string(final int id) { return getString(id); }

    public void focus_on(final View view) { view.requestFocus(); }
}
