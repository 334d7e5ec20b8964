package app.events;

import com.purpleplayer.iptv.android.models.LiveChannelModel;

/** Posted on the EventBus when a channel of the list gets the focus. */
public class ChannelSelectedEvent {
    public final int position;
    public final LiveChannelModel channel;

    public ChannelSelectedEvent(int position, LiveChannelModel channel) {
        this.position = position;
        this.channel = channel;
    }
}
