package com.valrarel.api;

import static org.junit.Assert.assertEquals;

import com.valrarel.AppTest;
import com.valrarel.StandIns;
import com.valrarel.api.dtos.request.PowerBoxDto;
import com.valrarel.api.dtos.request.SetNameDto;
import com.valrarel.api.requests.GetValrarelBoxNetworksListRequest;
import com.valrarel.api.requests.NameBoxRequest;
import com.valrarel.api.requests.PowerBoxRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;

import org.junit.Test;

import standin.Servers;

/**
 * Requests go through ClientManager and its tasks to the stand-ins and come back on AppBus as the
 * event their outcome calls for: an error code, or a failure when no answer comes.
 */
public class ClientManagerTest extends AppTest {

    /**
     * An unknown token (401) gives the error-code event alone; an offline device (504) gives it
     * and then the reply as well.
     */
    @Test
    public void errorCodesReachBus() throws Exception {
        ClientManager.getInstance().executeRequest(new PowerBoxRequest(new PowerBoxDto("no-such-token", 1001, true).toJson()));
        waitUntil("401 reported", () -> events.size() == 1);
        ResponseErrorCodeEvent unknownToken = (ResponseErrorCodeEvent) events.remove(0);
        assertEquals(401, unknownToken.getError_code());
        assertEquals(RequestType.RequestPowerBox, unknownToken.getRequestType());

        String token = cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        int key = cloud.addDevice(null, "Valrarel");
        ClientManager.getInstance().executeRequest(new NameBoxRequest(new SetNameDto(token, key, "Bedroom").toJson()));
        waitUntil("device named", () -> events.size() == 1);
        events.clear();
        ClientManager.getInstance().executeRequest(new PowerBoxRequest(new PowerBoxDto(token, key, true).toJson()));
        waitUntil("504 reported", () -> events.size() == 2);
        ResponseErrorCodeEvent offline = (ResponseErrorCodeEvent) events.get(0);
        assertEquals(504, offline.getError_code());
        assertEquals("The device is offline", offline.getErrorReason());
        assertEquals(RequestType.RequestPowerBox, ((ResponseBusEvent) events.get(1)).getType());
    }

    /** A device that does not answer (the phone is off its network) gives a request failure after the retries. */
    @Test
    public void unreachableDeviceGivesRequestFail() throws Exception {
        StandIns.stop();
        ClientManager.getInstance().executeBoxRequest(new GetValrarelBoxNetworksListRequest());
        waitUntil("failure reported", () -> !events.isEmpty());
        RequestFailEvent event = (RequestFailEvent) events.get(0);
        assertEquals(ErrorType.SERVER_ERROR, event.getError());
        assertEquals(RequestType.GetValrarelBoxNetworksListRequest, event.getType());
        assertEquals(1, events.size());
    }
}
