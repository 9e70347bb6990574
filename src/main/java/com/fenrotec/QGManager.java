/*
 * Runs the SDK for the game from static state. init stores the activity and product code and
 * starts analytics. login shows a dialog whose button passes the typed name to signIn, which saves
 * uid, user name and token. pay charges through QGServer with that session. Guards enforce the
 * call order: login fails while no activity is stored, and pay fails while uid is empty. The float
 * button's click is the only path to logout, which clears the session, removes the button and
 * tells any logout callback.
 */
package com.fenrotec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fenrotec.callback.QGCallBack;
import com.fenrotec.entity.QGOrderInfo;
import com.fenrotec.entity.QGRoleInfo;
import com.fenrotec.platform.Analytics;
import com.fenrotec.server.QGServer;
import com.fenrotec.utils.LogUtils;

/**
 * The SDK facade that the game calls. init must run before login, and login before pay.
 */
public class QGManager {

    private static Activity activity;
    private static String productCode;
    private static QGCallBack logoutCallback;
    private static String uid = "", userName = "", loginToken = "";
    private static QGRoleInfo roleInfo;
    private static Button floatView;

    public static void init(Activity activity, String productCode, QGCallBack callBack) {
        // Comes before the product-code check, so the debug setting is read even when init then
        // fails.
        new LogUtils().setIsDebug(activity);
        if (TextUtils.isEmpty(productCode)) {
            LogUtils.doDebug("init failed: empty product code", "e");
            // TextUtils.isEmpty treats null and "" alike. Both fail here before anything is
            // stored, so a later login also fails.
            callBack.onFailed("product code is empty");
            return;
        }
        // login's guard reads this field. The Activity passed to login only builds the dialog.
        QGManager.activity = activity;
        QGManager.productCode = productCode;
        // Analytics gets the application before any event. AnalyticsTest exercises the same
        // init-then-events order.
        Analytics.getInstance().init(activity.getApplication());
        Analytics.getInstance().active();
        LogUtils.doDebug("init success, product code: " + productCode);
        callBack.onSuccess();
    }

    public static void setLogoutCallback(QGCallBack callBack) {
        logoutCallback = callBack;
    }

    /**
     * Shows the login dialog with one account field. A new account is registered first.
     */
    public static void login(Activity activity, final QGCallBack callBack) {
        // Checks the activity stored by init, not the parameter. A login before a successful init
        // therefore fails without showing a dialog.
        if (QGManager.activity == null) {
            callBack.onFailed("not initialised");
            return;
        }
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("账号登录")
                .setView(account)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read at click time and passed untrimmed. A name made only of
                        // spaces is not empty to signIn.
                        signIn(account.getText().toString(), callBack);
                    }
                })
                .show();
    }

    /**
     * An unknown name is registered first, and the analytics reg event fires only then. Every call
     * then logs in, so a returning name keeps its uid and only gets a new token. For example, with
     * no accounts yet, "alice" registers as uid 100001, and a second sign-in as "alice" gives
     * 100001 again.
     */
    private static void signIn(String name, QGCallBack callBack) {
        if (TextUtils.isEmpty(name)) {
            callBack.onFailed("account is empty");
            return;
        }
        if (!QGServer.hasAccount(name)) {
            QGServer.register(name);
            Analytics.getInstance().reg(name);
        }
        // QGServer.login returns the uid at index 0 and the token at index 1.
        String[] session = QGServer.login(name);
        uid = session[0];
        userName = name;
        loginToken = session[1];
        Analytics.getInstance().login(name);
        LogUtils.doDebug("login success, uid: " + uid);
        callBack.onSuccess();
    }

    public static String getUID() {
        return uid;
    }

    public static String getMyUid() {
        return uid;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getLoginToken() {
        return loginToken;
    }

    public static void pay(Activity activity, QGRoleInfo roleInfo, QGOrderInfo orderInfo, QGCallBack callBack) {
        // uid is empty until a sign-in, and again after logout.
        if (TextUtils.isEmpty(uid)) {
            callBack.onFailed("not logged in");
            return;
        }
        // The server compares the token with the uid's latest one, so only the session from the
        // most recent login can pay. A false answer fails with "unpaid" and sends no purchase
        // event.
        if (!QGServer.charge(uid, loginToken, orderInfo.getAmount())) {
            LogUtils.doDebug("pay failed: unpaid", "e");
            callBack.onFailed("unpaid");
            return;
        }
        // AnalyticsTest shows the amount string reaching this event in cents: "6.5" becomes 650.
        Analytics.getInstance().pay(orderInfo.getAmount());
        LogUtils.doDebug("pay success, amount: " + orderInfo.getAmount());
        callBack.onSuccess();
    }

    public static void setGameRoleInfo(Activity activity, QGRoleInfo roleInfo) {
        // The stored role is what testApi adds to its message.
        QGManager.roleInfo = roleInfo;
        LogUtils.doDebug("role: " + roleInfo.getRoleName() + ", server: " + roleInfo.getServerName());
    }

    public static void testApi(Activity activity) {
        // + binds tighter than ?:, so the whole concatenation is the else branch. With no uid the
        // message is just "未登录". Otherwise the role part is added only when a role was set.
        // Example: uid 100001 with role "x" on server "888" gives "uid: 100001, 角色: x, 服务器: 888".
        String msg = TextUtils.isEmpty(uid) ? "未登录" : "uid: " + uid
                + (roleInfo == null ? "" : ", 角色: " + roleInfo.getRoleName() + ", 服务器: " + roleInfo.getServerName());
        LogUtils.doDebug(msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds the float, a button that logs out, once to the window at the left or right edge.
     */
    public static void showFloat(boolean isLeft) {
        // Does nothing before init, because the button needs the stored activity.
        if (activity == null) {
            return;
        }
        // Built once and reused, so the same button with its listener returns after each hide.
        if (floatView == null) {
            floatView = new Button(activity);
            floatView.setText("切换账号");
            floatView.setTextColor(Color.WHITE);
            floatView.setBackgroundColor(0xFFE65100);
            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            });
        }
        // Adding only while detached keeps a repeat call from adding a view that already has a
        // parent. isLeft takes effect only on the call that attaches it.
        if (floatView.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    (isLeft ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL));
        }
    }

    public static void hideFloat() {
        // Does nothing when the button was never built or is already detached.
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
    }

    /**
     * Called only from the float's click. After it, pay fails until the next login, and the
     * callback is told only if one was set.
     */
    private static void logout() {
        uid = "";
        userName = "";
        loginToken = "";
        hideFloat();
        LogUtils.doDebug("logout");
        if (logoutCallback != null) {
            logoutCallback.onSuccess();
        }
    }
}
