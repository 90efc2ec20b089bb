package com.di.loc_app.aty;

import android.content.Intent;
import android.view.View;

import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.com.Constant;
import com.di.loc_app.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AtyLoginTest extends AppTest {

    /**
     * setup() takes the screen through create, start and resume, so its views are ready for typing
     * and clicks.
     */
    private static AtyLogin loginScreen() {
        return Robolectric.buildActivity(AtyLogin.class, new Intent(RuntimeEnvironment.getApplication(), AtyLogin.class)).setup().get();
    }

    /** Phone and code on Aty_Regist, then the password on Aty_Regist_2; returns to the login screen. */
    private static AtyLogin setPassword(Aty_Regist regist, String tel, String name, String password) {
        type(regist, R.id.et_phone, tel);
        click(regist.tvGetCode, R.id.tv_get_Code);
        waitFor(() -> server.code(tel) != null && !regist.tvGetCode.isEnabled());
        type(regist, R.id.et_key, server.code(tel));
        type(regist, R.id.et_name, name);
        // Clearing toasts lets the next check show that confirming raised no complaint; an empty
        // name passes in reset mode, where the name field is hidden.
        ShadowToast.reset();
        click(regist.tvConfirm, R.id.tv_confirm);
        assertNull(ShadowToast.getTextOfLatestToast());
        Aty_Regist_2 second = launch(nextStarted(regist));
        type(second, R.id.et_key, password);
        type(second, R.id.et_key_confrim, password);
        click(second.tvConfirm, R.id.tv_confirm);
        // Returns the login screen that Aty_Regist_2 starts once the password is accepted.
        return launch(nextStarted(second));
    }

    private static boolean logsIn(AtyLogin login, String tel, String password) {
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_key, password);
        ShadowToast.reset();
        click(login.tvLogin, R.id.tv_login);
        // A refused login only toasts, so the wait ends on whichever comes first; peek leaves the
        // intent for the next line to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // True only when the started screen is MainActivity.
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void signUpCreatesTheAccountAndFillsTheLogin() {
        AtyLogin login = loginScreen();
        click(login.btnRegist, R.id.btn_regist);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Extra type "0" opens the screen in sign-up mode, where the name field shows.
        assertEquals("0", intent.getStringExtra("type"));
        Aty_Regist regist = launch(intent);
        assertEquals(View.VISIBLE, regist.etName.getVisibility());

        click(regist.tvGetCode, R.id.tv_get_Code);
        // Both phone checks toast at once, before any request is made: first for an empty field,
        // then for a seven-digit number.
        assertEquals("输入手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_phone, "1390000");
        click(regist.tvGetCode, R.id.tv_get_Code);
        assertEquals("输入手机号有误", ShadowToast.getTextOfLatestToast());

        type(regist, R.id.et_phone, "13900000009");
        click(regist.tvGetCode, R.id.tv_get_Code);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.tvGetCode.isEnabled());
        type(regist, R.id.et_key, server.code("13900000009"));
        click(regist.tvConfirm, R.id.tv_confirm);
        // A valid code with the name still empty is refused.
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_name, "周八");
        click(regist.tvConfirm, R.id.tv_confirm);
        Aty_Regist_2 second = launch(nextStarted(regist));
        assertEquals("用户名：周八", second.tvName.getText().toString());

        type(second, R.id.et_key, "abcdef");
        type(second, R.id.et_key_confrim, "abcdeg");
        click(second.tvConfirm, R.id.tv_confirm);
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(second, R.id.et_key, "abc");
        type(second, R.id.et_key_confrim, "abc");
        click(second.tvConfirm, R.id.tv_confirm);
        // A matching pair of just three characters gets the same toast and opens no screen.
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());

        type(second, R.id.et_key, "abcdef");
        type(second, R.id.et_key_confrim, "abcdef");
        click(second.tvConfirm, R.id.tv_confirm);
        AtyLogin back = launch(nextStarted(second));
        // The new account comes back filled into the login fields.
        assertEquals("13900000009", back.etPhone.getText().toString());
        assertEquals("abcdef", back.etKey.getText().toString());
        assertTrue(logsIn(back, "13900000009", "abcdef"));
        // Aty_Regist started only one screen, and nextStarted already took it.
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefused() {
        Aty_Regist regist = launch(new Intent(RuntimeEnvironment.getApplication(), Aty_Regist.class).putExtra("type", "0"));
        type(regist, R.id.et_phone, "13900000009");
        type(regist, R.id.et_key, "000000");
        type(regist, R.id.et_name, "周八");
        click(regist.tvConfirm, R.id.tv_confirm);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void loginSavesTheUserAndOpensTheTabs() {
        AtyLogin login = loginScreen();
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(logsIn(login, "13800000002", "wrong"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login saves no password.
        assertEquals("", sp.getString("sp_pwd", ""));
        assertTrue(logsIn(login, "13800000002", "123456"));
        assertEquals("123456", sp.getString("sp_pwd", ""));
        assertEquals("2", sp.getString(Constant.sp_id_User, ""));
        assertEquals("0", sp.getString(Constant.sp_state_qian_dao, ""));
        assertEquals("13800000002", sp.getString(Constant.sp_user_name, ""));
        assertEquals("3", sp.getString(Constant.sp_role, ""));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        AtyLogin start = loginScreen();
        click(start.tvForgetPwd, R.id.tv_forget_pwd);
        Aty_Regist regist = launch(shadowOf(start).getNextStartedActivity());
        // The forgot-password link opens the same screen titled for a password change, with the
        // name field gone.
        assertEquals("修改密码", regist.tvTitleCenter.getText().toString());
        assertEquals(View.GONE, regist.etName.getVisibility());
        AtyLogin login = setPassword(regist, "13800000003", "", "654321");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Once the new password is set, the old password 123456 no longer works.
        assertFalse(logsIn(login, "13800000003", "123456"));
        assertTrue(logsIn(login, "13800000003", "654321"));
    }
}
