/*
 * Polls the server through the event bus until a device reports online or a retry budget runs out.
 * Call register first so onResponseReceived gets bus events, then startQuery, which waits
 * initWaitSeconds before the first is-online request. Each RequestInitialIsOnline response then
 * calls onIsOnline, posts another request frequencySeconds later, or calls timeoutRequests once
 * counter passes timeoutRetries.
 */
package com.valrarel.api.requestHelpers;

import android.os.Handler;

import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.IsOnlineDto;
import com.valrarel.api.dtos.response.IsOnlineResponse;
import com.valrarel.api.dtos.subs.IsOnlineObject;
import com.valrarel.api.requests.isOnlineInitialRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.ResponseBusEvent;
import com.squareup.otto.Subscribe;

public class FirmwareUpdateHelper {
	private int counter = 0;
	private int timeoutRetries;
	private int deviceKey;
	private int initWaitSeconds;
	private int frequencySeconds;

	private FirmwareUpdateHelperListener listener;

	public FirmwareUpdateHelper(FirmwareUpdateHelperListener listener) {
		initWaitSeconds = Me.getMe().getFotaUpgradeInitWaitSeconds();
		frequencySeconds = Me.getMe().getFotaUpgradeOnlineCheckFrequenctSeconds();
		// A zero frequency falls back to 3 seconds, which also keeps the next line from dividing
		// by zero.
		frequencySeconds = frequencySeconds == 0 ? 3 : frequencySeconds;
		// Integer division truncates, so a 10-second timeout at a 3-second frequency gives 3
		// retries.
		timeoutRetries = Me.getMe().getFotaUpgradeTimeoutSeconds() / frequencySeconds;
		this.listener = listener;
	}

	private void sendDelayedReqeust() {
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one.
		new Handler().postDelayed(() -> {
			ClientManager.getInstance().executeRequest(new isOnlineInitialRequest(
					new IsOnlineDto(Me.getMe().getToken(), deviceKey).toJson()
			));
		}, frequencySeconds * 1000);
	}

	@Subscribe
	public void onResponseReceived(ResponseBusEvent response) {
		switch (response.getType()) {
			case RequestInitialIsOnline:
				// The check runs before the increment: with timeoutRetries 3, responses 1 to 4 are
				// handled and the 5th reports a timeout, even if it says online.
				if (counter > timeoutRetries) {
					listener.timeoutRequests();
					return;
				}
				counter++;
				IsOnlineObject dto = IsOnlineResponse.fromJson(response.getResponse()).data;
				if (dto == null || !dto.is_online) {
					sendDelayedReqeust();
				} else {
					listener.onIsOnline();
				}
				break;
		}
	}

	public void register() {
        AppBus.getBus().register(this);
    }

	public void startQuery(int deviceKey) {
		counter = 0;
		new Handler().postDelayed(() -> {
			ClientManager.getInstance().executeRequest(new isOnlineInitialRequest(
					new IsOnlineDto(Me.getMe().getToken(), deviceKey).toJson()
			));
		}, initWaitSeconds * 1000);
		// The first delayed request uses the captured parameter, while resends read this field.
		this.deviceKey = deviceKey;
	}

	public void unregister() {
	    try {
			AppBus.getBus().unregister(this);
		} catch (Exception e){
	    }

    }

    public interface FirmwareUpdateHelperListener {
		void onIsOnline();
		void timeoutRequests();
	}
}
