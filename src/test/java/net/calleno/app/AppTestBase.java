/*
 * JUnit runs these superclass @Before and @After methods around a subclass's own, so a subclass
 * @Before already finds the server running and the app prepared.
 */
package net.calleno.app;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test gets a freshly started app and server (TestSupport.setUp) and ends its async work (TestSupport.tearDown). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void startApp() {
        TestSupport.setUp();
    }

    @After
    public void endAsyncWork() {
        TestSupport.tearDown();
    }
}
