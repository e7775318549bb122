/*
 * Checks that a broadcast aimed at httputils2service's receiver starts the service, carrying the
 * broadcast inside the start intent under b4a_internal_intent, and that creating and starting the
 * service sets the cache folder and the HTTP client.
 */
package atp.b4a.covipointsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtils2ServiceTest {
    @Test
    public void aBroadcastStartsTheServiceWithTheBroadcastKept() {
        httputils2service.processBA = null; // a new process, as Robolectric gives each test a new application
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("ping").setClass(app, httputils2service.httputils2service_BR.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(httputils2service.class.getName(), start.getComponent().getClassName());
        assertEquals("ping", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
        // The service is built from the recorded start intent and run by hand, since Robolectric
        // only records the start.
        Robolectric.buildService(httputils2service.class, start).create().startCommand(0, 1).destroy();
        assertEquals(app.getCacheDir().getPath(), httputils2service._cachedir);
        assertTrue(httputils2service._httpclient.IsInitialized());
    }
}
