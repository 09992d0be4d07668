/*
 * An inbox of push-notification messages. onStart registers on AppBus and requests the messages,
 * and onStop unregisters, so replies are handled only while the screen is started. The toolbar
 * switches between read mode (back icon and Edit) and delete mode (Cancel and a red Delete). In
 * delete mode, Delete sends the ids returned by the adapter's delete in one request. A READ click
 * event for a list item opens MessageActivity with that message. The app's shared instance is told
 * about this activity on create, resume and pause.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.adapters.InboxMessagesListAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.DeletePushNotificationDto;
import com.valrarel.api.dtos.request.GetPushNotificationsDto;
import com.valrarel.api.dtos.response.GetPushNotificationsResponse;
import com.valrarel.api.requests.DeletePushNotificationRequest;
import com.valrarel.api.requests.GetPushNotificationsRequest;
import com.valrarel.databinding.ActivityInboxBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.OnInboxMessageItemClickedEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.StringExtensions;
import com.squareup.otto.Subscribe;

import java.util.List;

public class InboxActivity extends BaseNotificationActivity
{

    private ActivityInboxBinding binding;

    /**
     * Decides what both toolbar items do. It starts false, which matches the read-mode toolbar set
     * up in setToolbar.
     */
    private boolean                     isDeleteMode;
    private InboxMessagesListAdapter messagesListAdapter;

    /**
     * All ids go in one request. Its reply is not handled in onResponseReceived, so the list is
     * not fetched again here.
     */
    private void deleteMessages(List<String> messageIds)
    {
        DeletePushNotificationDto deleteInboxMessagesDto = new DeletePushNotificationDto(Me.getMe().getToken(),
                messageIds);

        ClientManager.getInstance().executeRequest(new DeletePushNotificationRequest(deleteInboxMessagesDto.toJson()));
    }

    /**
     * Called on every onStart, so the list is requested each time the screen becomes visible
     * again.
     */
    private void getMessages()
    {
        GetPushNotificationsDto getPushNotificationsDto = new GetPushNotificationsDto(Me.getMe().getToken());

        ClientManager.getInstance().executeRequest(new GetPushNotificationsRequest(getPushNotificationsDto.toJson()));
    }

    private void init()
    {
        setToolbar();

        initAdapter();
    }

    /**
     * The adapter is created in onCreate, before onStart registers on the bus, so it exists by the
     * time a reply calls setList.
     */
    private void initAdapter()
    {
        messagesListAdapter = new InboxMessagesListAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.inboxList.setLayoutManager(linearLayoutManager);
        binding.inboxList.setAdapter(messagesListAdapter);
    }

    /**
     * The left item becomes Cancel and the right becomes a red Delete, and the adapter is told to
     * switch into delete mode.
     */
    private void setDeleteMode()
    {
        isDeleteMode = true;
        binding.toolbar.setLeftText(R.string.cancel);
        binding.toolbar.setRightButton(R.string.delete, R.color.valrarelRed);
        messagesListAdapter.setDeleteMode(true);
    }

    /**
     * Restores the toolbar from setToolbar and tells the adapter to leave delete mode.
     */
    private void setReadMode()
    {
        isDeleteMode = false;
        binding.toolbar.setLeftIcon(R.drawable.ic_toolbar_back);
        binding.toolbar.setRightButton(R.string.edit, R.color.valrarelNewTextColor);
        messagesListAdapter.setDeleteMode(false);
    }

    private void setToolbar()
    {
        setToolbar(StringExtensions.capitalizeSentence(getString(R.string.inbox)), binding.toolbar);
        binding.toolbar.setLeftIcon(R.drawable.ic_toolbar_back);
        binding.toolbar.setRightButton(R.string.edit, R.color.valrarelNewTextColor);
    }

    /**
     * Click events with any action other than READ are ignored here.
     */
    @Subscribe public void OnMessageClicked(OnInboxMessageItemClickedEvent onInboxMessageItemClickedEvent)
    {
        // The READ action opens the message
        if (onInboxMessageItemClickedEvent.getAction() == OnInboxMessageItemClickedEvent.READ)
        {
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("INBOX_MESSAGE", onInboxMessageItemClickedEvent.getInboxMessage());
            startActivity(intent);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ValrarelApp.getSharedInstance().setActivity(this);

        init();
    }

    @Override protected void onPause()
    {
        super.onPause();
        ValrarelApp.getSharedInstance().onActivityPaused(this);
    }

    @Subscribe public void onResponseReceived(ResponseBusEvent event)
    {
        if (event.getError() != null)
        {
            showToast(event.getError().getValue());
            return;
        }

        switch (event.getType())
        {
            case RequestGetPushNotifications:
            {
                GetPushNotificationsResponse response = GetPushNotificationsResponse.fromJson(event.getResponse());
                // An unsuccessful reply leaves the current list as it is.
                if (response.is_success) messagesListAdapter.setList(response.getData());
            }
            break;
            default:
                break;
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        ValrarelApp.getSharedInstance().onActivityResumed(this);
    }

    @Override protected void onStart()
    {
        super.onStart();
        // Registering before the request goes out means the reply cannot arrive before this
        // activity is subscribed.
        AppBus.getBus().register(this);
        getMessages();
    }

    @Override protected void onStop()
    {
        super.onStop();
        // Replies that come while the screen is stopped are not delivered here. The next onStart
        // requests the list again.
        AppBus.getBus().unregister(this);
    }

    @Override
    public void onTBarLeftItemClick()
    {
        // In delete mode the left item acts as Cancel and returns to read mode. Otherwise it
        // closes the screen.
        if (isDeleteMode) setReadMode();
        else finish();
    }

    @Override
    public void onTBarRightItemClick()
    {
        if (isDeleteMode)
        {
            List<String> messageIds = messagesListAdapter.delete();
            // If nothing is selected, no request is sent and the screen stays in delete mode.
            if (!messageIds.isEmpty()) deleteMessages(messageIds);
        } else
        {
            setDeleteMode();
        }
    }
}
