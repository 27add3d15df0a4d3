/*
 * Drives a login through LoginViewModel against the in-process server that AppRule starts, and
 * records every Resource the LiveData emits. The first attempt must go from LOADING to SUCCESS
 * with a token the server knows. After the server is stopped, the same request must end in ERROR
 * with a message.
 */
package com.evtemex.jy.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evtemex.jy.dto.LoginInfo;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.viewmodel.LoginViewModel;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A network-only repository call (UserRepository.login) as the login screen makes it: the
 * ViewModel's own Dagger component, Retrofit with the LiveData call adapter over HTTPS with the
 * shipped certificate, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkResourceTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void loginReportsLoadingThenTheAnswerAndTransportFailuresAsErrors() {
        LoginViewModel viewModel = new LoginViewModel(app.app());
        List<Resource<LoginInfo>> states = new ArrayList<>();
        // observeForever needs no lifecycle owner and keeps every emission in order, so
        // states.get(0) is the first one.
        viewModel.loginPassword().observeForever(states::add);

        viewModel.setLoginPasswordArgs("13800000001", "123456");
        // Waits until the newest state is no longer LOADING; states may hold several entries by
        // then.
        app.waitUntil("login result", () -> !states.isEmpty() && states.get(states.size() - 1).status != Status.LOADING);
        Resource<LoginInfo> result = states.get(states.size() - 1);
        assertEquals(Status.LOADING, states.get(0).status);
        assertEquals(Status.SUCCESS, result.status);
        assertEquals("10001", result.data.uid);
        // The server's token table maps the returned token back to the same uid, so the login was
        // recorded there.
        assertEquals(result.data.uid, app.server.store().tokens.get(result.data.token));

        // The server is gone: the transport failure is an error with a message.
        app.server.stop();
        // Cleared so that the second wait and the index-based reads see only the states of the new
        // attempt.
        states.clear();
        viewModel.setLoginPasswordArgs("13800000001", "123456");
        app.waitUntil("failure", () -> !states.isEmpty() && states.get(states.size() - 1).status != Status.LOADING);
        Resource<LoginInfo> unreachable = states.get(states.size() - 1);
        assertEquals(Status.ERROR, unreachable.status);
        assertNotNull(unreachable.message);
    }
}
