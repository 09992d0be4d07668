package com.valrarel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.otto.Subscribe;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.api.requests.SetBoxRequest;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.otto.events.ResponseGetBoxesEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Requests go through ClientManager and BaseRequestTask to a local server (valrarel.api.base
 * points ServerApi at it) and come back on AppBus as the event their outcome calls for.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientManagerTest {

    private final MockWebServer server = new MockWebServer();
    private final List<Object> events = new ArrayList<>();

    private final Object subscriber = new Object() {
        @Subscribe
        public void onResponse(ResponseBusEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onBoxes(ResponseGetBoxesEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onFail(RequestFailEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onErrorCode(ResponseErrorCodeEvent event) {
            events.add(event);
        }
    };

    private String base;

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        base = System.setProperty("valrarel.api.base", server.url("/").toString());
        AppBus.getBus().register(subscriber);
    }

    @After
    public void tearDown() throws Exception {
        AppBus.getBus().unregister(subscriber);
        System.setProperty("valrarel.api.base", base);
        server.shutdown();
    }

    /**
     * The task runs on a worker thread and posts from the main looper, so the looper is run
     * until the expected number of events has arrived.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, events.size());
    }

    @Test
    public void successfulResponseReachesBus() throws Exception {
        String body = "{\"result\":\"success\",\"is_success\":true,\"error_code\":0,\"data\":[]}";
        server.enqueue(new MockResponse().setBody(body));

        ClientManager.getInstance().executeRequest(new GetBoxesRequest("{\"token\":\"t1\"}"));

        awaitEvents(2);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("/api_client/get_boxes", recorded.getPath());
        assertEquals("{\"token\":\"t1\"}", recorded.getBody().readUtf8());
        assertTrue(events.get(0) instanceof ResponseGetBoxesEvent);
        ResponseBusEvent event = (ResponseBusEvent) events.get(1);
        assertEquals(RequestType.RequestGetBoxes, event.getType());
        assertEquals(body, event.getResponse());
    }

    @Test
    public void failingServerGivesRequestFailEvent() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }

        ClientManager.getInstance().executeRequest(new SetBoxRequest("{}"));

        awaitEvents(1);
        assertEquals(3, server.getRequestCount());
        RequestFailEvent event = (RequestFailEvent) events.get(0);
        assertEquals(ErrorType.SERVER_ERROR, event.getError());
        assertEquals(RequestType.RequestSetBox, event.getType());
    }

    @Test
    public void errorCodeGivesResponseErrorCodeEvent() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"result\":\"error\",\"is_success\":false,\"error_code\":401,\"reason\":\"bad token\"}"));

        ClientManager.getInstance().executeRequest(new SetBoxRequest("{}"));

        awaitEvents(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        ResponseErrorCodeEvent event = (ResponseErrorCodeEvent) events.get(0);
        assertEquals(RequestType.RequestSetBox, event.getRequestType());
        assertEquals(401, event.getError_code());
        assertEquals("bad token", event.getErrorReason());
        assertEquals("/api_client/set_box", server.takeRequest().getPath());
    }
}
