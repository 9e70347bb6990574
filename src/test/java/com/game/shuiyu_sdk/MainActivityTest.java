/*
 * Drives MainActivity's buttons under Robolectric. It checks the SDK's results through the log
 * tags mysdk and GDTAction, toasts, QGManager's getters and the float button on the decor view.
 * The helpers click a view and then idle the main looper, fill and confirm the login dialog, join
 * one tag's log lines, and find the float as the decor's last child. QGServer's accounts are not
 * reset between tests, so names already registered only log in again.
 */
package com.game.shuiyu_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fenrotec.QGManager;
import com.fenrotec.callback.QGCallBack;
import com.fenrotec.constant.Constant;
import com.fenrotec.server.QGServer;
import com.fenrotec.utils.LogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The SDK's state is static and outlives a test: start each one as a fresh process would.
        for (Field field : QGManager.class.getDeclaredFields()) {
            field.setAccessible(true);
            // Every declared field must be static and not final: set(null, ...) throws for an
            // instance field, and a final one cannot be set this way. Strings go back to "", as
            // declared, so the getters read "" rather than null.
            field.set(null, field.getType() == String.class ? "" : null);
        }
        // Per Constant's note, init turns this on from the shipped asset. It is reset so the
        // "before" line in shippedDebugAssetTurnsTheDebugLogOn stays unlogged.
        Constant.IS_DEBUG = false;
        // setup() runs create, start and resume, so onCreate and onResume have both run before any
        // test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login(String account) {
        click(R.id.btn_login);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(account);
        // This is the button that passes the text to QGManager.signIn.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private View floatView() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        // showFloat appends the button to the decor view, so it is the last child. Matching the
        // label keeps any other last child from passing as the float.
        return last instanceof Button && "切换账号".equals(((Button) last).getText().toString()) ? last : null;
    }

    @Test
    public void opensWithTenLabelledButtons() {
        // onCreate has looked up all ten buttons by id; here are their labels, in order.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.btn_splash).getParent();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            labels.append(((Button) buttons.getChildAt(i)).getText()).append(' ');
        }
        // The trailing space comes from appending one after every label, including the last.
        assertEquals("闪屏 初始化 登录 注册 支付 注销 退出 进入服务器 创建角色 角色升级 ", labels.toString());
    }

    @Test
    public void initThenLoginGivesUidTokenFloatAndGdtEvents() {
        click(R.id.btn_init);
        assertTrue(log("mysdk").contains("初始化回调成功"));
        login("alice");
        assertTrue(log("mysdk").contains("登陆成功"));
        assertFalse(QGManager.getUID().isEmpty());
        assertFalse(QGManager.getLoginToken().isEmpty());
        assertEquals("alice", QGManager.getUserName());
        assertNotNull(floatView());
        // The exact text pins order and content for a new account: init, START_APP, one register,
        // then one login.
        assertEquals("init actionSetId=1100000000 secretKey=YOUR_GDT_SECRET_KEY channel=CHANNEL_TENCENT channelId=1\n"
                + "logAction START_APP\nonRegister method=shuiyu success=true\nonLogin method=shuiyu success=true\n",
                log("GDTAction"));

        // An account that exists only logs in again, with a fresh token.
        String uid = QGManager.getUID(), token = QGManager.getLoginToken();
        // Clearing leaves only the second login's lines to compare.
        ShadowLog.clear();
        login("alice");
        assertEquals(uid, QGManager.getUID());
        assertFalse(token.equals(QGManager.getLoginToken()));
        // No onRegister line, because hasAccount was already true for "alice".
        assertEquals("onLogin method=shuiyu success=true\n", log("GDTAction"));
    }

    @Test
    public void initAndLoginFailures() {
        final StringBuilder failed = new StringBuilder();
        // An empty product code fails init before the activity is stored.
        QGManager.init(activity, "", new QGCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String msg) {
                failed.append("init failed");
            }
        });
        assertEquals("init failed", failed.toString());
        // With no stored activity, login fails before building a dialog, so there is no latest
        // dialog.
        click(R.id.btn_login);
        assertTrue(log("mysdk").contains("登陆失败"));
        assertNull(ShadowDialog.getLatestDialog());

        ShadowLog.clear();
        click(R.id.btn_init);
        // An empty account gets past the dialog but signIn rejects it, leaving uid "".
        login("");
        assertTrue(log("mysdk").contains("登陆失败"));
        assertEquals("", QGManager.getUID());
    }

    @Test
    public void payFailsUntilTheServerSaysPaid() {
        // Before login uid is "", so pay fails in QGManager without reaching QGServer.
        click(R.id.btn_pay);
        assertTrue(log("mysdk").contains("充值失败回调"));
        click(R.id.btn_init);
        login("payer");
        ShadowLog.clear();
        click(R.id.btn_pay);
        // Logged in, but the paid flag is false, so charge answers false and no onPurchase event
        // is sent.
        assertTrue(log("mysdk").contains("充值失败回调"));
        assertFalse(log("GDTAction").contains("onPurchase"));
        QGServer.setPaid(true);
        try {
            click(R.id.btn_pay);
        } finally {
            // paid is static on QGServer and outlives this test, so finally restores it even when
            // the click throws.
            QGServer.setPaid(false);
        }
        assertTrue(log("mysdk").contains("充值成功回调"));
        assertTrue(log("GDTAction").contains("onPurchase type=金币 name=金币1000 id=gold1000 num=1"));
    }

    @Test
    public void rolesUidsFloatAndLogout() {
        click(R.id.btn_enter_server);
        // The toast is testApi's message, which is only "未登录" while uid is empty.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_init);
        login("player");
        click(R.id.btn_create_role);
        click(R.id.btn_enter_server);
        String toast = ShadowToast.getTextOfLatestToast();
        // (\\d+) captures the digits ending the role name, and \\1 demands the same digits after
        // server 888. Example: role "白富美123" must come with "服务器: 888123".
        assertTrue(toast, toast.matches("uid: " + QGManager.getUID() + ", 角色: 白富美(\\d+), 服务器: 888\\1"));
        click(R.id.btn_role_level_up);
        // getMyUid and getUID both return uid, so the two lines show the same value.
        assertTrue(log("mysdk").contains("getMyUid：" + QGManager.getUID() + "\ngetUID：" + QGManager.getUID()));

        // The asserts show that pause removes the float and resume brings it back while logged in.
        controller.pause();
        assertNull(floatView());
        controller.resume();
        // The click runs logout, which empties uid, userName and loginToken.
        floatView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The concatenation is empty only when all three are empty.
        assertEquals("", QGManager.getUID() + QGManager.getUserName() + QGManager.getLoginToken());
        assertNull(floatView());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        controller.pause();
        controller.resume();
        // After logout, resuming no longer brings the float back.
        assertNull(floatView());
    }

    @Test
    public void shippedDebugAssetTurnsTheDebugLogOn() {
        // IS_DEBUG is still false from setUp, so this line must not reach the tag.
        LogUtils.doDebug("before", "e");
        click(R.id.btn_init);
        assertTrue(Constant.IS_DEBUG);
        LogUtils.doDebug("error", "e");
        LogUtils.doDebug("debug", "d");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("quickgame_" + Constant.MY_SDK_VERSION);
        assertFalse(log("quickgame_" + Constant.MY_SDK_VERSION).contains("before"));
        // Counting from the end skips init's own lines in the same tag; the last two are the "e"
        // and "d" calls.
        assertEquals(Log.ERROR, items.get(items.size() - 2).type);
        assertEquals(Log.DEBUG, items.get(items.size() - 1).type);
    }
}
