/*
 * AlarmBase subclass that, on each firing past the trigger check, increments a stored count,
 * records the event mapped to that count in the manager's actions table, and stores the retry
 * value util.lookupAction returns for the count.
 */
package com.dorvobex.pnet;

import android.content.Context;
import android.util.Pair;

public
class     RetryAlarm
extends   util.AlarmBase {
    public final ConnectionManager manager;

    public RetryAlarm(
                    ConnectionManager manager,
                    final String name,
                    final String action,
                    final int requestCode,
                    final conf.ConfigKey key
    ) {
        super(name, action, requestCode, key);
        this.manager = manager;
    }

    @Override
    public void onAlarm(final Context ctx) {
        super.onAlarm(ctx);
        // triggerCount is inherited; while it is below 1 only the base class handling runs.
        if (triggerCount < 1) {
            return;
        }
        final int count = util.settings.getInt(conf.setting108) + 1;
        manager.getLog(manager).notice(StringSplitter.split(2079, "") + count);
        // Example: a stored count of 4 becomes 5, which matches key 0x0005, so setting91 is
        // recorded.
        if (manager.getActions(manager).containsKey(count)) {
            util.recordEvent((conf.ConfigKey) manager.getActions(manager).get(count));
        }
        util.settings.setInt(conf.setting108, count);
        final Pair<Integer, String> act = util.lookupAction(Integer.valueOf(count));
        // With no action for this count, setting109 keeps its previous value, though the
        // incremented count has already been saved.
        if (act == null) {
            return;
        }
        final int retries = act.first;
        manager.getLog(manager).notice(
                StringSplitter.split(115, ""),
                String.format(
                        StringSplitter.split(6, ""),
                        retries
                ),
                act.second
        );
        util.settings.setInt(conf.setting109, retries);
    }
}
