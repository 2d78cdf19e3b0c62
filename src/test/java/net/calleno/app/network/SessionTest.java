/*
 * Covers the session handling of the network layer: the headers the app's shared OkHttp client
 * adds, and what follows when the server answers 401 to an expired token. sentHeaders starts a
 * throwaway local HttpServer and sends one request through the client behind the Retrofit
 * singleton, so the headers are seen exactly as they go out. A 401 makes the app start
 * LoginStatusService. The tests run that service themselves with Robolectric and check that type 1
 * clears the active user and IS_LOGIN and opens LoginActivity above MainActivity.
 */
package net.calleno.app.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import net.calleno.app.MainActivity;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.account.LoginActivity;
import net.calleno.app.activity.personal.content.CollectActivity;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.network.service.UserService;
import net.calleno.app.room.dao.UserInfoDao;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.room.table.UserInfo;
import net.calleno.app.service.LoginStatusService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.HttpException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SessionTest extends AppTestBase {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static UserInfoDao dao() {
        return LearnRoomDatabase.Companion.get().getUserInfoDao();
    }

    /** Headers the app's own client sends, as a server receives them. */
    private static Map<String, List<String>> sentHeaders() throws Exception {
        AtomicReference<Map<String, List<String>>> got = new AtomicReference<>();
        // Port 0 lets the system choose a free port, which is read back from getAddress; the
        // handler stores the headers before replying 204 with no body (length -1), so they are
        // recorded by the time execute returns.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> { got.set(ex.getRequestHeaders()); ex.sendResponseHeaders(204, -1); ex.close(); });
        recorder.start();
        try {
            // The client comes from the app's Retrofit so that its interceptors run; a fresh
            // OkHttpClient would not add the app headers.
            OkHttpClient client = (OkHttpClient) RetrofitManager.Companion.getRetrofitManager().getRetrofit().callFactory();
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + recorder.getAddress().getPort() + "/").build()).execute().close();
        } finally {
            recorder.stop(0);
        }
        return got.get();
    }

    /**
     * Logs in normally, then overwrites the stored token so the next authenticated call gets a 401
     * from the server.
     */
    private static void loginWithAnExpiredToken(String phone) {
        TestSupport.login(phone);
        UserInfo user = dao().getActiveUserInfo();
        user.setToken("expired");
        dao().updateUserInfo(user);
    }

    @Test
    public void requestsCarryAppHeadersAndBearerWhenLoggedIn() throws Exception {
        Map<String, List<String>> out = sentHeaders();
        assertEquals(List.of("20220819"), out.get("X-app-version-code"));
        assertEquals(List.of("1.0.3"), out.get("X-app-version-name"));
        assertEquals(List.of("vivo"), out.get("X-app-channel"));
        assertNotNull(out.get("X-app-id"));
        // Before login, no Authorization header is sent.
        assertNull(out.get("Authorization"));
        TestSupport.login("13900030011");
        // A handler on the root logger captures everything logged during the authenticated
        // request, so the test can check afterwards that the token never appears in the logs.
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
        Logger.getLogger("").addHandler(handler);
        try {
            assertEquals(List.of("Bearer " + dao().getActiveUserInfo().getToken()), sentHeaders().get("Authorization"));
        } finally {
            // StreamHandler buffers its output, so it is flushed before the captured bytes are
            // read.
            handler.flush();
            Logger.getLogger("").removeHandler(handler);
        }
        assertFalse(logged.toString().contains(dao().getActiveUserInfo().getToken())); // the release build logs no headers
    }

    @Test
    public void withNoScreenOpenA401StillLogsOutAndOpensLoginAboveMain() {
        loginWithAnExpiredToken("13900030013");
        try {
            // The call is made with no screen open; blockingGet throws the Retrofit HttpException
            // as it is, which the cast below relies on, and the timeout stops a hung call from
            // stalling the test.
            new SimpleRepository().getService(UserService.class).getUserInfo().timeout(15, TimeUnit.SECONDS).blockingGet();
            // fail() throws an AssertionError, which the RuntimeException catch does not swallow.
            fail();
        } catch (RuntimeException e) {
            assertEquals(401, ((HttpException) e).code());
        }
        // The 401 only asks for the service to start; Robolectric records that intent without
        // running the service, so the test creates it and delivers the command itself.
        Intent service = TestSupport.startedService(LoginStatusService.class);
        Robolectric.buildService(LoginStatusService.class, service).create().startCommand(0, 1);
        assertNull(dao().getActiveUserInfo());
        // The login screen ends up on top even though no activity was open when the 401 arrived.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unauthorizedLogsOutAndServiceType1OpensLoginAboveMain() {
        loginWithAnExpiredToken("13900030012");
        // CollectActivity loads its list with the expired token, which draws the 401.
        Robolectric.buildActivity(CollectActivity.class, new Intent(app, CollectActivity.class).putExtra("BUSINESS_TYPE", 0)).setup();
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> shadowOf(app).peekNextStartedActivity() != null); // the refresh layout animates before it loads
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Intent service = TestSupport.startedService(LoginStatusService.class);
        // A default of -1 makes a missing extra fail this check.
        assertEquals(1, service.getIntExtra("SERVICE_TYPE", -1));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The extra goes on a copy, so the original intent keeps type 1 for the run below.
        Robolectric.buildService(LoginStatusService.class, new Intent(service).putExtra("SERVICE_TYPE", 2)).create().startCommand(0, 1);
        assertNotNull(dao().getActiveUserInfo()); // only type 1 logs out
        Robolectric.buildService(LoginStatusService.class, service).create().startCommand(0, 1);
        assertNull(dao().getActiveUserInfo());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", true));
        // the last started (login) comes first: it lies on top of main
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
