package com.evtemex.jy.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtemex.jy.dto.LoginInfo;
import com.evtemex.jy.ui.viewmodel.LoginViewModel;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * A network-only repository call (UserRepository.login) as the login screen makes it: the
 * ViewModel's own Dagger component, Retrofit with the LiveData call adapter over HTTPS with the
 * shipped certificate, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkResourceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, tmp.newFolder("server"));
        System.setProperty("jy.api.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("jy.api.baseUrl");
    }

    /** Runs the main looper until the last state is no longer LOADING. */
    private static Resource<LoginInfo> awaitResult(List<Resource<LoginInfo>> states) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<LoginInfo> last = states.isEmpty() ? null : states.get(states.size() - 1);
            if (last != null && last.status != Status.LOADING) {
                return last;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no result: " + states);
    }

    @Test
    public void loginReportsLoadingThenTheServersAnswer() throws Exception {
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        List<Resource<LoginInfo>> states = new ArrayList<>();
        viewModel.loginPassword().observeForever(states::add);

        viewModel.setLoginPasswordArgs("13800000001", "123456");
        Resource<LoginInfo> result = awaitResult(states);

        assertEquals(Status.LOADING, states.get(0).status);
        assertEquals(Status.SUCCESS, result.status);
        assertEquals("10001", result.data.uid);
        assertEquals(result.data.uid, server.store().tokens.get(result.data.token));
    }

    @Test
    public void failuresBecomeErrorsWithTheirMessage() throws Exception {
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        List<Resource<LoginInfo>> states = new ArrayList<>();
        viewModel.loginPassword().observeForever(states::add);

        // The server refuses: its text body is the message.
        viewModel.setLoginPasswordArgs("13800000001", "wrong-password");
        Resource<LoginInfo> refused = awaitResult(states);
        assertEquals(Status.ERROR, refused.status);
        assertEquals("手机号或密码错误", refused.message);
        assertNull(refused.data);

        // The server is gone: the transport failure is an error too.
        server.stop();
        states.clear();
        viewModel.setLoginPasswordArgs("13800000001", "123456");
        Resource<LoginInfo> unreachable = awaitResult(states);
        assertEquals(Status.ERROR, unreachable.status);
        assertNotNull(unreachable.message);
    }
}
