package com.ixtazo.plugins.osinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallevan.mobileapp.ixtazo.TestApp;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OSInspectorPluginTest {

    @Test
    public void clientOfThePluginIsSeenByTheNetworkInspector() throws Exception {
        assertTrue(TestApp.start().plugin(OSInspectorPlugin.CORDOVA_SERVICE_NAME) instanceof OSInspectorPlugin);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OSInspectorPlugin.addInterceptorToHttpClient(builder);
        assertTrue(builder.interceptors().contains(new OSNetworkInspectorImpl().getNetworkInterceptor()));

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(201));
            HttpUrl url = server.url("/notes");
            try (Response response = builder.build().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(201, response.code());
            }
            assertEquals(1, server.getRequestCount());

            List<String> records = ShadowLog.getLogsForTag("Pandora").stream()
                    .map(log -> log.msg).collect(Collectors.toList());
            assertEquals(2, records.size());
            assertEquals("--> GET " + url, records.get(0));
            assertTrue(records.get(1), records.get(1).startsWith("<-- 201 GET " + url + " ("));
        }
    }
}
