/*
 * Shared helpers for the Robolectric app tests. setUp binds Room's invalidation service, clears
 * the database singleton, creates the startup provider and wipes preferences, and server() starts
 * one ApiServer per JVM on the port of the calleno.api system property. tearDown lets OkHttp calls
 * finish, stops Glide and RxJava threads and idles the main looper. Every wait idles the main
 * looper between checks, so callbacks posted from background threads run on the test thread. login
 * chains a code request, reading that code from the server log, and verification through the app's
 * own repository.
 */
package net.calleno.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.room.MultiInstanceInvalidationService;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.calleno.app.business.auth.AuthRepositoryImpl;
import net.calleno.app.business.model.LoginReq;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.network.RetrofitManager;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.utils.ViewExtKt;
import net.calleno.stub.ApiServer;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

/** Starts the stand-in API server where the app's calleno.api setting points, and waits for the app's async work. */
public final class TestSupport {
    /**
     * A single server for the whole run, shared by every test; server() creates it on first use
     * and it is never stopped here.
     */
    private static ApiServer server;

    /**
     * Starts the server, and has Room's invalidation service bound as the host would (Robolectric binds
     * none itself). Call it before the app is first used: the app is created lazily (package-info).
     */
    public static ApiServer setUp() {
        try {
            // The setter is not public, so reflection reaches it; it makes a bindService call for
            // this component name receive the binder returned by onBind.
            Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
            Method bind = ShadowInstrumentation.class.getDeclaredMethod("setComponentNameAndServiceForBindService",
                    ComponentName.class, IBinder.class);
            bind.setAccessible(true);
            bind.invoke(instrumentation, new ComponentName("net.calleno.app", MultiInstanceInvalidationService.class.getName()),
                    new MultiInstanceInvalidationService().onBind(new Intent()));
            // each test's app opens its own database, as a new process would
            Field instance = LearnRoomDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            // A static field is written with a null receiver; any reflection failure above becomes
            // an AssertionError, so the test fails at setup.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the host creates the manifest's providers with the app: androidx.startup's sets up WorkManager
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("net.calleno.app.androidx-startup").close();
        SPUtils.getInstance().clear(); // utilcode keeps one preferences object across tests: start each as a fresh install
        return server();
    }

    /**
     * Ends a test's async work before its app goes: open requests finish, Glide and RxJava's threads stop, the main
     * looper runs dry. Otherwise a late callback runs while the next test's host is set up, before it has an app.
     */
    public static void tearDown() {
        // Retrofit's call factory is cast to OkHttpClient; its dispatcher counts running calls,
        // and the wait lets them drain, within the 15-second limit.
        OkHttpClient client = (OkHttpClient) RetrofitManager.Companion.getRetrofitManager().getRetrofit().callFactory();
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        Glide.tearDown();
        // Shutting RxJava's schedulers down and starting them again ends their worker threads and
        // leaves them usable by the next test.
        Schedulers.shutdown();
        Schedulers.start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Synchronized so that two first callers cannot start two servers; a missing calleno.api
     * property makes URI.create throw NullPointerException.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(URI.create(System.getProperty("calleno.api")).getPort());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The looper is idled before each check, so posted callbacks run first; past the
            // deadline one more check runs before the AssertionError.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The 20 ms sleep gives background threads time to post results between polls.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** As waitUntil, with the main looper's clock running on in steps, for delayed posts and animations. */
    public static void waitUntilClockRuns(Duration step, BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll moves the simulated clock on by step and runs what falls due, so simulated
            // time advances only as often as waitUntil polls.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            return condition.getAsBoolean();
        });
    }

    /** Taps the view as a user would (the app's double-tap guard cleared first), then runs the main looper dry. */
    public static void tap(View view) {
        // Zeroing the last click time lets performClick pass the guard even for taps that follow
        // each other at once.
        ViewExtKt.setLastClickTime(0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As tap, returning the activity that the tap started, or null. */
    public static Intent tapToOpen(View view) {
        tap(view);
        // getNextStartedActivity consumes one recorded start, so the next call returns the start
        // after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app has started this service, passing over the others it started (Room starts its own), and returns its intent. */
    public static Intent startedService(Class<?> service) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Each getNextStartedService call removes one intent, so services passed over are gone
            // for later callers; intents with no component are skipped.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
                if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The last SMS code the server made for the phone, read from its log. */
    public static String smsCode(String phone) {
        String code = null;
        Pattern pattern = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        // The log is copied before scanning so the server can append to it meanwhile; the last
        // match wins, so a resent code replaces an older one, and no match gives null.
        for (String line : List.copyOf(server().log())) {
            Matcher m = pattern.matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /** Waits for a LiveData of Resource to finish and returns its last value. */
    public static <T> Resource<T> await(LiveData<Resource<T>> data) {
        // The one-element array, created unchecked because it is generic, lets the observer lambda
        // keep the newest value.
        Resource<T>[] last = new Resource[1];
        data.observeForever(r -> last[0] = r);
        // Only a value whose status is not 0 ends the wait; a null value or a status of 0 keeps it
        // going.
        waitUntil(() -> last[0] != null && last[0].status != 0);
        return last[0];
    }

    /** Logs the phone in through the app's own repository, which stores the active user in Room (after setUp). */
    public static Resource<?> login(String phone) {
        AuthRepositoryImpl repository = new AuthRepositoryImpl();
        // The send has to finish before the log is read, or smsCode could find no code or an older
        // one.
        await(repository.onSmsSend(phone));
        LoginReq req = new LoginReq();
        req.setMobileNumber(phone);
        req.setVerifyCode(smsCode(phone));
        return await(repository.onQuickAuth(req));
    }
}
