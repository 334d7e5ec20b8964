/*
 * Base for the part's broadcast receivers, with a static logging helper and action_task, which
 * wraps one received intent. execute runs do_action, by default logging the action as unhandled,
 * then logs a stop if m_should_force_stop was set.
 */
package com.dorvobex.pnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A receiver of the part's broadcasts; each one is handled by an action_task. */
public abstract class bcast_recv extends BroadcastReceiver {

    public static final String NAME_SVC = "svc";
    public String m_name;

    public static void zerr(final int level, final String msg) { util.logger._zerr("bcast_recv", level, msg); }

    public abstract void unregisterReceiver();

    public void unregister() { unregisterReceiver(); }

    public static class action_task {
        public final Context m_ctx;
        public final Intent m_intent;
        public final String m_action;
        public boolean m_should_force_stop = false;

        public action_task(final Context ctx, final Intent i) {
            m_ctx = ctx;
            m_intent = i;
            // A missing action becomes empty text, so m_action is never null in the log lines.
            m_action = i.getAction() == null ? "" : i.getAction();
        }

        public void execute() {
            do_action();
            if (m_should_force_stop) zerr(5, m_action + ": stop");
        }

        /** An action that no receiver handles. */
        public void do_action() { zerr(7, "unhandled " + m_action); }
    }
}
