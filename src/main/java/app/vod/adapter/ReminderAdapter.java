/*
 * Binds a list of LiveChannelModelforsc reminders to rows showing the channel name, programme
 * title and a start-to-end time range, and passes taps and long presses to one listener. Both
 * gestures read the row's position when they happen, not when it was bound.
 */
package app.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The reminders of one section: channel, programme and its time.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    private final Context context;
    private final List<LiveChannelModelforsc> reminders;
    private final OnItemActionListener listener;

    public ReminderAdapter(Context context, List<LiveChannelModelforsc> reminders, OnItemActionListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        // A new formatter per bind, in the device locale and time zone; the same one formats both
        // ends of the range.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        holder.channelText.setText(reminder.getName());
        holder.programmeText.setText(reminder.getProgramme_title());
        // Start and end are taken as milliseconds since the epoch, giving two dd-MM-yyyy HH:mm
        // stamps joined by " - ".
        holder.timeText.setText(format.format(new Date(reminder.getStart_time())) + " - " + format.format(new Date(reminder.getEnd_time())));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition()));
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for it.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        final TextView channelText;
        final TextView programmeText;
        final TextView timeText;

        /**
         * The three text views are looked up once per holder and reused on every rebind, so the
         * layout must hold all three ids.
         */
        ReminderViewHolder(View itemView) {
            super(itemView);
            channelText = itemView.findViewById(R.id.text_channel_name);
            programmeText = itemView.findViewById(R.id.text_show_name);
            timeText = itemView.findViewById(R.id.text_show_time);
        }
    }
}
