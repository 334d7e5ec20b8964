/*
 * Shows reminders as a vertical list of sections, where each row of the outer adapter is a
 * complete section rather than a single reminder. The view type of each entry in items chooses the
 * section: 99 running, 100 today, 101 tomorrow, 102 future and 103 ended, each drawn from its own
 * list. Any other view type gives an empty FrameLayout, because the switch has no default branch.
 * All section content is built in the RecordingSectionView constructor when RecyclerView creates
 * the holder, and binding only logs. Inside a section, a long press opens a Delete/Close popup.
 * Confirming a delete removes the item from the shared list, refreshes the inner adapter, deletes
 * the row by uid in a background task, cancels the matching alarm and finally calls
 * ReminderRemovedListener.
 */
package app.vod.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabase;
import app.prefs.CustomDialogs;
import app.prefs.DialogCallbacks;
import core.task.BackgroundTask;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.activities.RemainderTVActivity;
import com.purpleplayer.iptv.android.models.BaseFakeModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;
import com.purpleplayer.iptv.android.models.ViewWrapper;
import com.purpleplayer.iptv.android.services.MyIntentService;

import java.util.ArrayList;
import java.util.List;

public class RecordingMultiAdapter extends RecyclerView.Adapter {
    /**
     * Log tag used by every Log.e call in this adapter, including those inside the inner section
     * view.
     */
    private static final String TAG = "RecordingMultiAdapter";
    /**
     * Holds one entry per section row; its size is the row count and each entry's getViewType
     * picks which section is built.
     */
    private ArrayList<BaseFakeModel> items;

    public int maxItems = 150;
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in the constructor from the default display's heightPixels, so it stays 0 only until
     * construction finishes.
     */
    public int screenHeight = 0;
    /**
     * The section lists are stored by reference, not copied, so a deletion in a section also
     * removes the item from the caller's list object.
     */
    public List<LiveChannelModelforsc> endedList;
    public List<LiveChannelModelforsc> futureList;
    public List<LiveChannelModelforsc> todayList;
    public int screenWidth;
    public Context context;
    public List<LiveChannelModelforsc> tomorrowList;
    private List<LiveChannelModelforsc> runningList;
    /**
     * Called after each confirmed deletion so the host can react; it may be null, and
     * confirmAndRemove checks for that.
     */
    public ReminderRemovedListener listener;
    @Override
    public int getItemCount() {
        // Logs and returns the size of items, so the outer list always has exactly one row per
        // section entry.
        Log.e(TAG, "getItemCount: "+items.size() );
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both log lines and the return value come from the same items entry, so the view type is
        // whatever that model reports for the position.
        Log.e(TAG, "getItemViewType:qqq "+items.get(position).getViewType() );
        Log.e(TAG, "getItemViewType:aaa "+position );

        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a new section view, with its own inner adapter, for the requested view
        // type; the adapter position is never used here.
        return new ViewWrapper<>(new RecordingSectionView(context, viewType));
    }

    /**
     * The context must be an Activity, because it is cast to reach the window manager; any other
     * Context throws ClassCastException here.
     */
    public RecordingMultiAdapter(ConnectionInfoModel connectionInfo, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> endedList, List<LiveChannelModelforsc> futureList, List<LiveChannelModelforsc> todayList, List<LiveChannelModelforsc> tomorrowList, List<LiveChannelModelforsc> runningList, Context context, ReminderRemovedListener listener) {
        this.connectionInfo = connectionInfo;
        this.items = items;
        this.endedList = endedList;
        this.futureList = futureList;
        this.todayList = todayList;
        this.tomorrowList = tomorrowList;
        this.runningList = runningList;
        this.context = context;
        this.listener=listener;


        // Reads the default display's pixel size into screenHeight and screenWidth once, at
        // construction.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = displayMetrics.widthPixels;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        // Nothing is rebound here. A recycled holder is only reused for the same view type, so it
        // keeps showing the list it was built with.
        RecordingSectionView section = (RecordingSectionView) holder.itemView;

        Log.e(TAG, "onBindViewHolder: listPosition" + listPosition);

    }

    /**
     * A FrameLayout that inflates layoutrecording into itself and fills it for one view type. Its
     * adapter, popup and selection fields belong to this one section.
     */
    public class RecordingSectionView extends FrameLayout {

        public TextView headerText, countText, emptyText;
        public LinearLayout container;
        public VerticalGridView listView;
        /**
         * Stays null when the section's list is empty, because no inner adapter is created in that
         * case.
         */
        private ReminderAdapter adapter;
        /**
         * At most one popup exists per section; showItemMenu dismisses the previous one before
         * building a new one.
         */
        private PopupWindow popupWindow;
        /**
         * Holds the adapter position of the child most recently selected in the grid; it is
         * overwritten by every selection event.
         */
        private int selectedPosition;


        public RecordingSectionView(@NonNull Context context, int viewType) {
            super(context);

            // Each view type builds one reminder section
            switch (viewType) {
                // Running section; it is the only section whose item click starts playback,
                // through startPlayer.
                case 99:
                    inflate(context, R.layout.layoutrecording, this);

                    container = (LinearLayout) findViewById(R.id.rcldashvoardvideos);
                    headerText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    listView = findViewById(R.id.recyclerView);
                    emptyText = findViewById(R.id.text_no_data);
                    // The count is written as "N Reminders", for example 3 items give "3
                    // Reminders", and it is not changed later by deletions.
                    countText.setText(runningList.size() + " " + "Reminders");
                    headerText.setText("Currently Running Reminder");
                    // When the list is empty, the message is shown and the grid is hidden, so no
                    // adapter or listeners are attached.
                    if (runningList == null || runningList.isEmpty()) {
                        emptyText.setVisibility(VISIBLE);
                        emptyText.setText("No Reminder found for Current");
                        listView.setVisibility(GONE);
                    } else {
                        emptyText.setVisibility(GONE);
                        listView.setVisibility(VISIBLE);
                        // The inner adapter gets the same list object, so a removal made by
                        // confirmAndRemove appears after notifyDataSetChanged.
                        adapter = new ReminderAdapter(RecordingMultiAdapter.this.context, runningList, new ReminderAdapter.OnItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                startPlayer(runningList, holder, position);
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                // Handle long click
                                LiveChannelModelforsc item = runningList.get(position);
                                ReminderAdapter.ReminderViewHolder recordingsViewHolder = (ReminderAdapter.ReminderViewHolder) holder;
                                View anchor = recordingsViewHolder.itemView;
                                if (anchor != null) {
                                    // The adapter passed here is the section's field, read when
                                    // the long press happens, which is after the constructor has
                                    // assigned it.
                                    showItemMenu(anchor, runningList, position, adapter);
                                }
                            }
                        });
                        // Grid selection changes only update selectedPosition and do not start any
                        // action.
                        listView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }

                        });

                        // Each section gets its own LinearLayoutManager, since a layout manager
                        // cannot be shared between RecyclerViews.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RecordingMultiAdapter.this.context);
                        listView.setLayoutManager(layoutManager);
                        listView.setAdapter(adapter);
                    }
                    break;
                // Today section; the item click handler is empty, so only the long-press menu does
                // anything.
                case 100:

                    inflate(context, R.layout.layoutrecording, this);
                    container = (LinearLayout) findViewById(R.id.rcldashvoardvideos);
                    headerText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    listView = findViewById(R.id.recyclerView);
                    emptyText = findViewById(R.id.text_no_data);
                    countText.setText(todayList.size() + " " + "Reminders");
                    headerText.setText("Today");
                    if (todayList == null || todayList.isEmpty()) {
                        emptyText.setVisibility(VISIBLE);
                        emptyText.setText("No Reminder found for Today");
                        listView.setVisibility(GONE);
                    } else {
                        emptyText.setVisibility(GONE);
                        listView.setVisibility(VISIBLE);
                        adapter = new ReminderAdapter(RecordingMultiAdapter.this.context, todayList, new ReminderAdapter.OnItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                // Handle long click
                                LiveChannelModelforsc item = todayList.get(position);
                                ReminderAdapter.ReminderViewHolder recordingsViewHolder = (ReminderAdapter.ReminderViewHolder) holder;
                                View anchor = recordingsViewHolder.itemView;
                                if (anchor != null) {
                                    showItemMenu(anchor, todayList, position, adapter);
                                }
                            }
                        });
                        listView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }

                        });
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RecordingMultiAdapter.this.context);
                        listView.setLayoutManager(layoutManager);
                        listView.setAdapter(adapter);
                    }
                    break;
                // Tomorrow section, built like the today section; the count text is set before the
                // empty check, and only the long-press menu acts.
                case 101:
                    inflate(context, R.layout.layoutrecording, this);
                    headerText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    countText.setText(tomorrowList.size() + " " + "Reminders");
                    listView = findViewById(R.id.recyclerView);
                    headerText.setText("Tomorrow");
                    emptyText = findViewById(R.id.text_no_data);
                    if (tomorrowList == null || tomorrowList.isEmpty()) {
                        emptyText.setVisibility(VISIBLE);
                        listView.setVisibility(GONE);
                        emptyText.setText("No Reminder found for Tomorrow");

                    } else {
                        emptyText.setVisibility(GONE);
                        listView.setVisibility(VISIBLE);
                        adapter = new ReminderAdapter(RecordingMultiAdapter.this.context, tomorrowList, new ReminderAdapter.OnItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                // Handle long click
                                LiveChannelModelforsc item = tomorrowList.get(position);
                                ReminderAdapter.ReminderViewHolder recordingsViewHolder = (ReminderAdapter.ReminderViewHolder) holder;
                                View anchor = recordingsViewHolder.itemView;
                                if (anchor != null) {
                                    showItemMenu(anchor, tomorrowList, position, adapter);
                                }
                            }
                        });
                        listView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }

                        });
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RecordingMultiAdapter.this.context);
                        listView.setLayoutManager(layoutManager);
                        listView.setAdapter(adapter);
                    }
                    break;
                // Future section. When empty, it hides the grid, header and count instead of
                // showing a message, leaving emptyText as the layout defines it. When not empty,
                // grid visibility is not set here.
                case 102:
                    inflate(context, R.layout.layoutrecording, this);
                    headerText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    listView = findViewById(R.id.recyclerView);
                    emptyText = findViewById(R.id.text_no_data);
                    if (futureList == null || futureList.isEmpty()) {
                        listView.setVisibility(GONE);
                        headerText.setVisibility(GONE);
                        countText.setVisibility(GONE);
                    } else {
                        countText.setText(futureList.size() + " " + "Reminders");
                        headerText.setText("Future");
                        emptyText.setVisibility(GONE);
                        adapter = new ReminderAdapter(RecordingMultiAdapter.this.context, futureList, new ReminderAdapter.OnItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                // Handle long click
                                LiveChannelModelforsc item = futureList.get(position);
                                ReminderAdapter.ReminderViewHolder recordingsViewHolder = (ReminderAdapter.ReminderViewHolder) holder;
                                View anchor = recordingsViewHolder.itemView;
                                if (anchor != null) {
                                    showItemMenu(anchor, futureList, position, adapter);
                                }
                            }
                        });
                        listView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }

                        });
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RecordingMultiAdapter.this.context);
                        listView.setLayoutManager(layoutManager);
                        listView.setAdapter(adapter);
                    }
                    break;
                // Ended section; same structure as the today section, with its own header text and
                // empty message.
                case 103:
                    inflate(context, R.layout.layoutrecording, this);
                    headerText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    countText.setText(endedList.size() + " " + "Reminders");
                    listView = findViewById(R.id.recyclerView);
                    headerText.setText("Reminded and Ended");
                    emptyText = findViewById(R.id.text_no_data);
                    if (endedList == null || endedList.isEmpty()) {
                        emptyText.setVisibility(VISIBLE);
                        emptyText.setText("No Reminder Found");
                        listView.setVisibility(GONE);

                    } else {
                        emptyText.setVisibility(GONE);
                        listView.setVisibility(VISIBLE);
                        adapter = new ReminderAdapter(RecordingMultiAdapter.this.context, endedList, new ReminderAdapter.OnItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                // Handle long click
                                LiveChannelModelforsc item = endedList.get(position);
                                ReminderAdapter.ReminderViewHolder recordingsViewHolder = (ReminderAdapter.ReminderViewHolder) holder;
                                View anchor = recordingsViewHolder.itemView;
                                if (anchor != null) {
                                    showItemMenu(anchor, endedList, position, adapter);
                                }
                            }
                        });
                        listView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }

                        });
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RecordingMultiAdapter.this.context);
                        listView.setLayoutManager(layoutManager);
                        listView.setAdapter(adapter);
                    }
                    break;
            }

        }

        // Method to handle logic for the popup item
        private void showItemMenu(View anchor, List<LiveChannelModelforsc> list, int position, ReminderAdapter adapter) {
            // Dismissing the previous popup first ensures that a second long press replaces the
            // menu instead of stacking another one.
            if (popupWindow != null) popupWindow.dismiss();

            // Inflate popup layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the view is handed straight to the PopupWindow
            // rather than attached to a hierarchy.
            View rootView = inflater.inflate(R.layout.layout_popup, null);
            RecyclerView externalPlayerRecyclerView = rootView.findViewById(R.id.recycler_popup);
            externalPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(context));

            // Configure PopupWindow
            int webFilterWidth = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(rootView, webFilterWidth, height, true);

            LiveChannelModelforsc currentItem = list.get(position);
            // There are exactly two options, Delete and Close. Delete is recognised by comparing
            // string text, and choosing either option dismisses the popup.
            List<String> options = new ArrayList<>();
            options.add(context.getString(R.string.str_delete));
            options.add(context.getString(R.string.popup_close));
            externalPlayerRecyclerView.setAdapter(new ExternalPlayerAdapter(context, options, (holder, pos) -> {
                if (options.get(pos).equals(context.getString(R.string.str_delete))) {
                    // position is the one captured when the popup opened.
                    confirmAndRemove(currentItem.getName(), list, position, adapter);
                }
                popupWindow.dismiss();
            }));

            if (popupWindow != null && anchor != null) {
                // The offsets place the popup at the horizontal middle of the row and level with
                // its top edge. For a 400x80 row, it is shifted 200 px right and 80 px up from the
                // row's bottom.
                popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight());
            }
        }

        /**
         * Opens RemainderTVActivity with the connection info, group "all", media type
         * live_fullscreen and the chosen reminder's channel. The holder argument is not read.
         */
        private void startPlayer(List<LiveChannelModelforsc> list, RecyclerView.ViewHolder holder, int position) {
            LiveChannelModelforsc currentItem = list.get(position);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", currentItem);
            context.startActivity(intent);
        }

        /**
         * Shows a delete confirmation naming the reminder; nothing changes unless the user
         * confirms.
         */
        private void confirmAndRemove(String name, List<LiveChannelModelforsc> list, int position, ReminderAdapter adapter) {
            CustomDialogs.showDeleteConfirmDialog(context, name, new DialogCallbacks.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // The item is read at confirm time using the position captured when the popup
                    // opened, and it is read before the removal below.
                    LiveChannelModelforsc liveChannelModelforsc = list.get(position);
                    // The list removal and refresh only happen when an adapter exists, but the
                    // database delete and listener call run either way.
                    if (adapter != null) {
                        list.remove(position);
                        // notifyDataSetChanged redraws the whole inner list, so every later row is
                        // re-bound at its shifted position.
                        adapter.notifyDataSetChanged();
                    }
                    // The captured item is passed on, so the database delete uses its uid even
                    // though the item is already out of the list.
                    deleteReminder(liveChannelModelforsc);
                    if (listener != null) {
                        listener.onReminderRemoved();
                    }
                }

            });

        }

        /**
         * Does nothing for a null item. Otherwise it deletes the reminder row by uid in
         * doInBackground, then cancels the reminder's alarm and shows a toast in onPostExecute.
         */
        @SuppressLint("StaticFieldLeak")
        private void deleteReminder(LiveChannelModelforsc item) {
            if (item != null) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        AppDatabase.getInstance(context)
                                .deleteReminderByUid(item.getUid());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        // Rebuilds a broadcast PendingIntent for MyIntentService with the uid cast
                        // to int as the request code. AlarmManager.cancel only cancels an alarm
                        // whose PendingIntent matches this one's request code and intent.
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, MyIntentService.class);
                        PendingIntent pendingIntent;
                        // From Android 12 (API 31), a PendingIntent must state its mutability, so
                        // FLAG_MUTABLE is used there and FLAG_UPDATE_CURRENT on older versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Log.e(TAG, "newNotification if....: ");
                            pendingIntent = PendingIntent.getBroadcast(context, (int)item.getUid(), intent, PendingIntent.FLAG_MUTABLE);
                        }else {
                            pendingIntent = PendingIntent.getBroadcast(context, (int)item.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        }
                        if (pendingIntent != null) {
                            alarmManager.cancel(pendingIntent);
                        }
                        // The toast is shown after the cancel attempt, whether or not a matching
                        // alarm was registered.
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();
                    }
                }.execute();
            }
        }
    }
    /**
     * Implemented by the host to react after a deletion; the adapter itself does not update the
     * section counts or the items list.
     */
    public interface ReminderRemovedListener {
        void onReminderRemoved();
    }
}
