package com.mimevio.seller.test.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tortanix.framework.app.App;
import com.tortanix.framework.data.DataChangedEventArgs;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.data.DataMap;
import com.tortanix.framework.data.DataNodeView;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.data.IDataMutableList;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.http.HttpSession;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.service.HttpService;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.DataHelper;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.tracker.model.Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Rules of the framework the app's jobs rest on: the API wrapper, kept values, data lists, page logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkRulesTest {

    @Before
    public void init() {
        AppUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void apiCallbackSortsTheWrapperByStatus() {
        final List<String> calls = new ArrayList<String>();
        YMTApiCallback callback = new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                calls.add("success:" + ((BaseResult<?>) data).Result);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                calls.add("failed:" + status.Status + ":" + status.Msg);
            }

            @Override
            public void onNoResult() {
                calls.add("none");
            }
        };
        BaseResult<String> ok = new com.google.gson.Gson().fromJson(
                "{\"Status\":200,\"Msg\":\"\",\"ServerTime\":\"2026-01-01 10:00:00\",\"Result\":\"r\"}",
                new com.google.gson.reflect.TypeToken<BaseResult<String>>() {}.getType());
        BaseResult<String> refused = new BaseResult<String>();
        refused.Status = 401;
        refused.Msg = "token expired";
        callback.onResponse(ok);
        callback.onResponse(refused);
        callback.onResponse(null);
        assertEquals(Arrays.asList("success:r", "failed:401:token expired", "none"), calls);
    }

    @Test
    public void namedValuesOutliveTheirInstanceAndReachAppSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SharedUtil.newInstance(app).set("GETUI_PUSH_CLIENT_ID", "cid-1");
        SharedUtil.newInstance(app).set("flag", true);
        SharedUtil.newInstance(app, "history").set("list", Arrays.asList("a", "b"));
        assertEquals("cid-1", SharedUtil.newInstance(app).getString("GETUI_PUSH_CLIENT_ID"));
        assertTrue(SharedUtil.newInstance(app).getBoolean("flag", false));
        assertEquals(Arrays.asList("a", "b"), SharedUtil.newInstance(app, "history").getList("list"));
        assertNull(SharedUtil.newInstance(app, "history").getString("GETUI_PUSH_CLIENT_ID"));
        // App's settings read the same default store the push receiver writes through SharedUtil.
        assertEquals("cid-1", App.get().getSettings().getStringProperty("GETUI_PUSH_CLIENT_ID", null));
    }

    @Test
    public void batchChangesRaiseOneEventAndJsonNodesBecomeBeans() {
        DataList<String> list = new DataList<String>();
        final int[] events = {0};
        list.addDataChangedHandler(new IEventHandler<DataChangedEventArgs>() {
            @Override
            public void process(Object sender, DataChangedEventArgs args) {
                events[0]++;
            }
        });
        list.beginBatchChange();
        list.addItem("S");
        list.addItem("M");
        list.insertItem(1, "L");
        list.endBatchChange();
        list.removeItem("S");
        assertEquals(2, events[0]);
        assertEquals(Arrays.asList("L", "M"), list.getBaseList());

        String json = "{\"CategoryName\":\"服装\",\"Catalogs\":[{\"PropertyName\":\"尺码\",\"Values\":[\"S\",\"M\"]}]}";
        IDataList<DataMap> beans = DataHelper.getBeanList(
                new DataNodeView(DataHelper.parseJson(json), "Catalogs/*").getData(), DataMap.class);
        assertEquals(1, beans.getItemCount());
        assertEquals("尺码", beans.getItem(0).getProperty("PropertyName"));
        @SuppressWarnings("unchecked")
        IDataMutableList<String> values = (IDataMutableList<String>) beans.getItem(0).getProperty("Values");
        assertEquals(2, values.getItemCount());
        assertEquals("M", values.getItem(1));
    }

    @Test
    public void aPageLogCarriesItsStartTimeBesideItsExtras() {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("productid", "p1");
        Map<String, String> log = Page.newPage("product", "detail", null, extras).toKvMap();
        assertEquals("p1", log.get("productid"));
        assertEquals(log.get("pagestarttime"), log.get("time"));
    }

    @Test
    public void oneHttpServiceAnswersTwoRequestsAtOnce() throws Exception {
        // The data service's requests run side by side on a thread pool through one HttpService.
        final ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
        final CountDownLatch firstIn = new CountDownLatch(1);
        new Thread(() -> {
            try (Socket a = server.accept()) {
                readHead(a);
                firstIn.countDown();
                try (Socket b = server.accept()) {
                    readHead(b);
                    for (Socket s : new Socket[] {b, a}) {
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes());
                    }
                }
            } catch (Exception ignored) {
            }
        }).start();
        final HttpService http = new HttpService();
        final String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
        final AtomicReference<HttpSession> first = new AtomicReference<HttpSession>();
        Thread slow = new Thread(() -> first.set(http.get(url)));
        slow.start();
        assertTrue(firstIn.await(10, TimeUnit.SECONDS));
        HttpSession second = http.get(url);
        slow.join(10000);
        server.close();
        assertEquals("ok", second.getBody());
        assertEquals("ok", first.get().getBody());
    }

    private static void readHead(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
        }
    }
}
