/*
 * Binds a list of option strings to one-line text rows in a RecyclerView and passes each tap to
 * the listener with the row's holder and position. The list is held by reference, not copied.
 */
package app.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;

import java.util.List;

/**
 * The options of a long-press menu, one text row each.
 */
public class ExternalPlayerAdapter extends RecyclerView.Adapter<ExternalPlayerAdapter.OptionViewHolder> {
    private final Context context;
    private final List<String> options;
    private final OnOptionClickListener listener;

    public ExternalPlayerAdapter(Context context, List<String> options, OnOptionClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root view must itself be a TextView, or this cast throws
        // ClassCastException.
        return new OptionViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_popup_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.text.setText(options.get(position));
        // The position is read when tapped, so it follows moves and may be NO_POSITION during
        // changes.
        holder.itemView.setOnClickListener(v -> listener.onOptionClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public interface OnOptionClickListener {
        void onOptionClick(OptionViewHolder holder, int position);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        OptionViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
