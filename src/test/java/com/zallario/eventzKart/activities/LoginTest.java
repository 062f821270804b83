/*
 * Tests the login screen against a local HTTP server started once for the class. Before each test
 * LOGIN_URL is pointed at that server, so Login's post reaches it; the form is filled and
 * submitted through the views, and awaitAnswer polls the main looper while the answer arrives.
 * Results are read from the latest toast, the snackbar text and whether the activity is finishing.
 */
package com.zallario.eventzKart.activities;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zallario.eventzKart.R;
import com.zallario.eventzKart.utils.Constants;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.BackendStub;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static HttpServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system choose a free port; pointAtBackend reads it back from the
        // server's address.
        backend = BackendStub.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop(0);
    }

    @Before
    public void pointAtBackend() {
        // Reset before each test because the URL is a static field and one test replaces it with
        // an unreachable address.
        Constants.LOGIN_URL = "http://127.0.0.1:" + backend.getAddress().getPort() + "/eventzapp/api.php?url=user_login";
    }

    private Login submit(String mobile, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.logintoacc).performClick();
        return login;
    }

    /** Waits for the backend's answer; the please-wait dialog must be up until then and gone after. */
    private void awaitAnswer() throws InterruptedException {
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        assertTrue(pleaseWait.isShowing());
        // Waits at most 400 rounds of 25 ms, about ten seconds; each round idles the main looper
        // so work posted back to the main thread can run and dismiss the dialog.
        for (int i = 0; i < 400 && pleaseWait.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(pleaseWait.isShowing());
    }

    @Test
    public void accountOfTheDataFileLogsIn() throws Exception {
        Login login = submit("9876543210", "secret123");
        awaitAnswer();
        assertEquals("Welcome, Asha", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Login login = submit("9876543210", "secret124");
        awaitAnswer();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unreachableBackendDismissesTheDialogAndStays() throws Exception {
        // Nothing is expected to listen on loopback port 1, so the connection fails and the
        // failure path runs.
        Constants.LOGIN_URL = "http://127.0.0.1:1/eventzapp/api.php?url=user_login";
        Login login = submit("9876543210", "secret123");
        awaitAnswer();
        assertEquals(login.getString(R.string.loginfailed), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void shortNumberOrEmptyPasswordShowsTheSnackbarAndSendsNothing() {
        // Nine digits or an empty password must be rejected before any request, so no please-wait
        // dialog is ever created.
        for (String[] form : new String[][] {{"987654321", "secret123"}, {"9876543210", ""}}) {
            Login login = submit(form[0], form[1]);
            shadowOf(getMainLooper()).idle();
            TextView snackbar = (TextView) login.findViewById(android.support.design.R.id.snackbar_text);
            assertEquals(login.getString(R.string.usernamepasswordmandatory), snackbar.getText().toString());
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void signUpLinkOpensRegister() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.signuplink).performClick();
        // Only the class name of the started intent is checked; Register itself is not created
        // here.
        assertEquals(Register.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
