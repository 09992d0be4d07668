/*
 * Lists inbox notifications and lets the user mark several for deletion. setList copies incoming
 * message data into NotificationMessageModel rows, and each row also carries a delete-candidate
 * flag. setDeleteMode switches every row between showing the unread marker and showing a checkbox.
 * In delete mode a tap toggles the checkbox, whose listener writes the flag back to the row.
 * delete and getNotificationsToDelete collect the ids of flagged rows, and delete also removes
 * those rows.
 */
package com.valrarel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.api.dtos.subs.PushNotificationMessageData;
import com.valrarel.databinding.ItemInboxNotificationBinding;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.OnInboxMessageItemClickedEvent;
import com.valrarel.utilities.DateExtensions;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class InboxMessagesListAdapter
        extends RecyclerView.Adapter<InboxMessagesListAdapter.InboxMessageHolder> {

    /**
     * setList replaces this whole, so the rows never share state with the caller's list.
     */
    private List<NotificationMessageModel> messagesList = new ArrayList<>();
    private boolean isDeleteMode = false;

    @Override
    public InboxMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemInboxNotificationBinding binding = ItemInboxNotificationBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new InboxMessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(InboxMessageHolder holder, final int position) {

        NotificationMessageModel inboxMessageData = messagesList.get(position);

        // Delete mode hides the read marker and shows each row's candidate flag; the explicit
        // false branch is needed because checkboxes are reused across rows.
        if (isDeleteMode) {
            holder.binding.vSelection.setVisibility(View.GONE);
            holder.binding.cbDelete.setVisibility(View.VISIBLE);
            if (inboxMessageData.isDeleteCandidate) {
                holder.binding.cbDelete.setChecked(true);
            } else {
                holder.binding.cbDelete.setChecked(false);
            }
        } else {
            holder.binding.cbDelete.setVisibility(View.GONE);
            // Outside delete mode, unread rows show the marker and a bold title; read rows hide
            // the marker but keep its space.
            if (inboxMessageData.isRead) {
                holder.binding.vSelection.setVisibility(View.INVISIBLE);
                holder.binding.tvMessageTitle.setTypeface("NotoSans-Regular.ttf");
            } else {
                holder.binding.vSelection.setVisibility(View.VISIBLE);
                holder.binding.tvMessageTitle.setTypeface("NotoSans-Bold.ttf");
            }
        }

        String date = DateExtensions.getDateOrTimeFormattedStr(inboxMessageData.getDate(), holder.binding.getRoot().getContext());
        holder.binding.tvMessageDate.setText(date);
        holder.binding.tvMessageTitle.setText(inboxMessageData.getTitle());
        holder.binding.tvMessage.setText(inboxMessageData.getBody());
    }

    @Override
    public int getItemCount() {
        return messagesList.size();
    }

    protected class InboxMessageHolder extends RecyclerView.ViewHolder {

        private ItemInboxNotificationBinding binding;

        InboxMessageHolder(ItemInboxNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            // In delete mode the tap only flips the checkbox, and the checked-change listener
            // below then stores the new state in the row. Otherwise the row's data is posted as a
            // READ click event, carrying the row's current read flag.
            itemView.setOnClickListener(v -> {
                NotificationMessageModel inboxMessageData = messagesList.get(getAdapterPosition());

                if (isDeleteMode) {
                    binding.cbDelete.setChecked(!inboxMessageData.isDeleteCandidate);
                } else {
                    AppBus.getBus().post(new OnInboxMessageItemClickedEvent(new PushNotificationMessageData(inboxMessageData.id, inboxMessageData.title, inboxMessageData.body, inboxMessageData.url, inboxMessageData.date, inboxMessageData.isRead), OnInboxMessageItemClickedEvent.READ));
                }
            });

            // Every checkbox change, whether made by the user or by the row click, is stored on
            // the row at the holder's current position.
            binding.cbDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
                NotificationMessageModel notificationMessageData = messagesList.get(getAdapterPosition());
                notificationMessageData.setDeleteCandidate(isChecked);
            });
        }
    }

    public void setList(List<PushNotificationMessageData> list) {
        messagesList = new ArrayList<>(list.size());
        for (PushNotificationMessageData item : list) {
            messagesList.add(new NotificationMessageModel(item.getId(), item.getTitle(), item.getBody(), item.getUrl(), item.isIs_read(), item.getDate()));
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the iterator's remove, so flagged rows can be dropped during the loop without a
     * ConcurrentModificationException. Returns the removed ids in list order, or an empty list if
     * none were flagged, then refreshes the whole list.
     */
    public List<String> delete() {
        List<String> notificationsToDelete = new ArrayList<>();
        for (Iterator<NotificationMessageModel> iterator = messagesList.listIterator(); iterator.hasNext(); ) {

            NotificationMessageModel messageData = iterator.next();
            if (messageData.isDeleteCandidate) {
                notificationsToDelete.add(messageData.id);
                iterator.remove();
            }
        }
        notifyDataSetChanged();
        return notificationsToDelete;
    }

    /**
     * Picks the same ids as delete but leaves the list unchanged: rows a (flagged), b and c
     * (flagged) give [a, c] from both methods.
     */
    public List<String> getNotificationsToDelete() {
        List<String> notificationsToDelete = new ArrayList<>();
        for (Iterator<NotificationMessageModel> iterator = messagesList.iterator(); iterator.hasNext(); ) {

            NotificationMessageModel messageData = iterator.next();
            if (messageData.isDeleteCandidate) {
                notificationsToDelete.add(messageData.id);
            }
        }
        return notificationsToDelete;
    }

    /**
     * Leaving delete mode clears every flag, so the next delete mode starts with nothing checked;
     * entering it keeps the existing flags.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        if (!deleteMode) {
            for (NotificationMessageModel messageData : messagesList) {
                messageData.setDeleteCandidate(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Row model; the outer adapter reads its private fields directly, which Java allows for a
     * nested class.
     */
    static class NotificationMessageModel {
        private String id;
        private String title;
        private String body;
        private String url;
        private boolean isRead;
        private Date date;

        /**
         * Starts false and changes only through the checkbox listener and setDeleteMode.
         */
        private boolean isDeleteCandidate;


        public NotificationMessageModel(String id, String title, String body, String url, boolean isRead, Date date) {
            this.id = id;
            this.title = title;
            this.body = body;
            this.url = url;
            this.isRead = isRead;
            this.date = date;
        }

        public String getBody() {
            return body;
        }

        public Date getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }

        public boolean isDeleteCandidate() {
            return isDeleteCandidate;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setDeleteCandidate(boolean checked) {
            isDeleteCandidate = checked;
        }
    }
}
