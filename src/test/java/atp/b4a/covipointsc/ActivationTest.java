/*
 * Robolectric tests that drive the activation screen against a MockWebServer: each test queues one
 * response, activate() types the credentials, clicks and pumps the main looper and the service
 * until the web view shows a page, and the test checks that page and the request the server
 * recorded.
 */
package atp.b4a.covipointsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h800dp")
public class ActivationTest {
    private final MockWebServer server = new MockWebServer();
    private activation a;

    @Before
    public void start() throws Exception {
        server.start();
        a = Robolectric.buildActivity(activation.class).setup().get();
        // Set after setup, because creating the activity can run the process globals, which would
        // write the fixed URL over this one.
        subs._activationurl = server.url("/activate").toString();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Types the credentials, presses btnactivate and plays the host's part until the page shows. */
    private String activate(String username, String password) throws Exception {
        a._txtusername.getObject().setText(username);
        a._txtpassword.getObject().setText(password);
        a.getWindow().getDecorView().findViewWithTag("btnactivate").performClick();
        ServiceController<httputils2service> service = null;
        // At most 1000 passes of at least 10 ms each; with no page by then, the return line throws
        // NullPointerException.
        for (int i = 0; i < 1000 && shadowOf(a._webactivation.getObject()).getLastLoadDataWithBaseURL() == null; i++) {
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Robolectric only records a started service, so the intent started for the job's
            // submission is turned into a created and started httputils2service.
            if (start != null) service = Robolectric.buildService(httputils2service.class, start).create().startCommand(0, 1);
            // Idling runs the calls posted to the main thread, which is how sub calls such as
            // SubmitJob and JobDone are delivered; the sleep gives the request time to complete.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (service != null) service.destroy();
        return shadowOf(a._webactivation.getObject()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void credentialsGoOutAndThePageShows() throws Exception {
        assertEquals(10, a._txtusername.getLeft());
        assertEquals(980, a._txtusername.getWidth());
        server.enqueue(new MockResponse().setBody("<p>Welcome, ana</p>"));
        assertEquals("<p>Welcome, ana</p>", activate("ana", "s3cret"));
        assertEquals(Credentials.basic("ana", "s3cret"), server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void anEmptyPasswordSendsNoCredentialsAndTheErrorBodyShows() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("credentials missing"));
        assertEquals("credentials missing", activate("ana", ""));
        RecordedRequest request = server.takeRequest();
        assertNull(request.getHeader("Authorization"));
    }

    @Test
    public void anErrorWithoutBodyShowsTheReason() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // With no body, the page shows the reason phrase that MockWebServer puts in the status
        // line for 500.
        assertEquals("Server Error", activate("ana", "s3cret"));
    }
}
