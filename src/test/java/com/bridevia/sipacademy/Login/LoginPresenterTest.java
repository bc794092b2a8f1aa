package com.bridevia.sipacademy.Login;

import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.AppHost;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private static class View implements LoginContract.LoginView {
        LoginAPIResponseModel body;

        public void loginSuccess(Response<LoginAPIResponseModel> response) { body = response.body(); }
        public void responseError(Throwable throwable) { throw new AssertionError(throwable); }
        public void responseValidateError() { throw new AssertionError("no network"); }
        public void showProgressBar() { }
        public void hideProgressBar() { }
        public boolean checkInternet() { return true; }
    }

    private static LoginAPIResponseModel login(String password) {
        AppHost.api();
        JsonObject request = new JsonObject();
        request.addProperty("centerCode", AppHost.CENTRE);
        request.addProperty("userId", AppHost.USER);
        request.addProperty("passWord", password);
        request.addProperty("mobileLogin", true);
        View view = new View();
        new LoginPresenterImpl(view).loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString()));
        assertTrue(AppHost.waitFor(() -> view.body != null));
        return view.body;
    }

    @Test
    public void seedCredentialsGiveTheCentresData() {
        LoginAPIResponseModel body = login(AppHost.PASSWORD);
        assertTrue(body.getSuccess());
        assertEquals(223, (int) body.getResponseData().getMOrgId());
        assertEquals("₹", body.getResponseData().getCurrencyCode());
        assertEquals("Abacus", body.getResponseData().getArray().get(0).getCourseName());
        assertFalse(body.getResponseData().getMUserMobileToken().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheApisMessage() {
        LoginAPIResponseModel body = login("wrong");
        assertFalse(body.getSuccess());
        assertEquals("Invalid center code, user name or password", body.getMessage());
    }
}
