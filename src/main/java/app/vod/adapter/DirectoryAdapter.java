/*
 * Binds a list of PrefStore storage items to cards in a RecyclerView, with each item's name in one
 * text view and its path in another, and passes taps to the listener. The list is held by
 * reference, so a caller that changes it must notify the adapter.
 */
package app.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.prefs.PrefStore;
import app.ui.binding.StorageCardBinding;

/**
 * The folders of the storage picker, one card each.
 */
public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<PrefStore.StorageItem> items;
    private final OnItemClickListener listener;

    public DirectoryAdapter(Context context, ArrayList<PrefStore.StorageItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView adds item views itself.
        return new ViewHolder(StorageCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrefStore.StorageItem item = items.get(position);
        holder.binding.folderNameText.setText(item.getName());
        holder.binding.showNameText.setText(item.getPath());
        // The position is read at tap time, not at bind, so a moved row reports its current index;
        // it can be NO_POSITION while the list changes.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final StorageCardBinding binding;

        ViewHolder(StorageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
