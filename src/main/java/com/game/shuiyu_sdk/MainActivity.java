/*
 * Demo screen that drives QGManager from a set of buttons. Each click goes through onClick to one
 * helper, which builds the SDK input and logs or toasts the callback result. init registers the
 * logout callback before it calls QGManager.init, and login shows the floating view on success.
 * pay and createRole fill QGRoleInfo and QGOrderInfo with fixed or random sample values. The
 * lifecycle hooks hide the floating view while the activity is paused and show it again on resume
 * whenever QGManager.getUID() is non-empty, and a permission result with the phone-state request
 * code re-runs init.
 */
package com.game.shuiyu_sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fenrotec.QGManager;
import com.fenrotec.callback.QGCallBack;
import com.fenrotec.entity.QGOrderInfo;
import com.fenrotec.entity.QGRoleInfo;

import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Bound in doFindViewById, which onCreate calls right after setContentView, so they are null
     * before that point.
     */
    private Button btnSplash, btnInit, btnLogin, btnReg, btnPay, btnLogout, btnExit;
    private Button btnEnterServer, btnCreateRole, btnRoleLevelUp, btnFloatingView, btnWebView;

    /**
     * 读取手机状态权限
     */
    private static final int REQUEST_READ_PHONE_STATE = 901;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        // This must follow setContentView, because findViewById searches the layout that call
        // inflated. Without it the buttons would be null and setOnClickListener would throw.
        doFindViewById();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the SDK floating view each time the activity leaves the foreground; onResume
        // decides whether to show it again.
        QGManager.hideFloat();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats null and empty the same way, so the floating view comes back on
        // resume only when QGManager reports a non-empty UID.
        if( !TextUtils.isEmpty( QGManager.getUID() ) )
            QGManager.showFloat( true );
    }

    private void doFindViewById() {
        btnSplash = findViewById( R.id.btn_splash );
        btnInit = findViewById( R.id.btn_init );
        btnLogin = findViewById( R.id.btn_login );
        btnReg = findViewById( R.id.btn_reg );
        btnPay = findViewById( R.id.btn_pay );
        btnLogout = findViewById( R.id.btn_logout );
        btnExit = findViewById( R.id.btn_exit );
        btnEnterServer = findViewById( R.id.btn_enter_server );
        btnCreateRole = findViewById( R.id.btn_create_role );
        btnRoleLevelUp = findViewById( R.id.btn_role_level_up );

        // The activity itself is the one shared listener, and onClick tells the buttons apart by
        // view id.
        btnSplash.setOnClickListener( this );
        btnInit.setOnClickListener( this );
        btnLogin.setOnClickListener( this );
        btnReg.setOnClickListener( this );
        btnPay.setOnClickListener( this );
        btnLogout.setOnClickListener( this );
        btnExit.setOnClickListener( this );
        btnEnterServer.setOnClickListener( this );
        btnCreateRole.setOnClickListener( this );
        btnRoleLevelUp.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the resource id; any id without a case falls to default and is ignored.
        switch (v.getId()) {
            case R.id.btn_splash:
                splashView();
                break;
            case R.id.btn_init:
                init();
                break;
            case R.id.btn_login:
                loginView();
                break;
            case R.id.btn_pay:
                payView();
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.btn_exit:
                exit();
                break;
            case R.id.btn_enter_server:
                enterServer();
                break;
            case R.id.btn_create_role:
                createRole();
                break;
            case R.id.btn_role_level_up:
                roleLevelUp();
                break;
            default:
                break;
        }
    }

    private void splashView() {
    }

    private void init() {
        Log.e( "mysdk", "点击初始化" );
        // Registered before QGManager.init is called, so this listener is already set when
        // initialization starts; a successful logout also hides the floating view.
        QGManager.setLogoutCallback( new QGCallBack() {
            @Override
            public void onSuccess() {
                Log.e( "mysdk", "注销成功" );
                Toast.makeText( MainActivity.this, "注销成功", Toast.LENGTH_SHORT ).show();
                QGManager.hideFloat();
            }

            @Override
            public void onFailed( String msg ) {
                Log.e( "mysdk", "注销失败" );
                Toast.makeText( MainActivity.this, "注销失败", Toast.LENGTH_SHORT ).show();
            }
        } ); // 设置注销回调的监听
        // The initialization result is only logged, and the failure message msg is not shown to
        // the user.
        QGManager.init( MainActivity.this, "YOUR_PRODUCT_CODE", new QGCallBack() {
            @Override
            public void onSuccess() {
                Log.e( "mysdk", "初始化回调成功" );
            }

            @Override
            public void onFailed( String msg ) {
                Log.e( "mysdk", "初始化回调失败" );
            }
        } );
    }

    private void loginView() {
        // On success, UID, user name and token are read back from QGManager rather than from the
        // callback, which takes no arguments.
        QGManager.login( this, new QGCallBack() {
            @Override
            public void onSuccess() {
                Log.e( "mysdk", "登陆成功" );
                QGManager.getUID();
                QGManager.getUserName();
                QGManager.getLoginToken();

                Log.e( "mysdk: uid = ", QGManager.getUID() );
                Log.e( "mysdk: username = ", QGManager.getUserName() );
                // The token is reduced to a mask: an empty or null token logs as an empty string
                // and any other value as three asterisks, so the token text is not written here.
                Log.e( "mysdk: token = ", TextUtils.isEmpty( QGManager.getLoginToken() ) ? "" : "***" );
                // Shows the floating view right after login instead of waiting for the next
                // onResume.
                QGManager.showFloat( true );
            }

            @Override
            public void onFailed( String msg ) {
                Log.e( "mysdk", "登陆失败" );
            }
        } );
    }

    private void logout() {
    }

    private void exit() {
    }

    private void payView() {
        // A new role and a new order are built on every click and passed together to
        // QGManager.pay. Amount is a string, while count is an int.
        QGOrderInfo qgOrderInfo = new QGOrderInfo();
        QGRoleInfo qgRoleInfo = new QGRoleInfo();

        qgRoleInfo.setRoleId( "123546421321" );
        qgRoleInfo.setRoleLevel( "1" );
        qgRoleInfo.setRoleName( "hhaha" );
        qgRoleInfo.setServerName( "zzz" );
        qgRoleInfo.setVipLevel( "666" );

        // 价钱
        qgOrderInfo.setAmount( "10" );
        // 对应多少个钻石，金币
        qgOrderInfo.setCount( 1 );
        // In this sample the extras parameter and the product order id are set to the same string.
        qgOrderInfo.setExtrasParams( "2017110403" );
        qgOrderInfo.setPayParam( "eedwd" );
        // 产品名，如 100元宝
        qgOrderInfo.setOrderSubject( "钻石" );
        qgOrderInfo.setProductOrderId( "2017110403" );

        // Both outcomes are only logged at debug level, and the failure msg is dropped.
        QGManager.pay( this, qgRoleInfo, qgOrderInfo, new QGCallBack() {

            @Override
            public void onSuccess() {
                Log.d( "mysdk", "充值成功回调" );
            }

            @Override
            public void onFailed( String msg ) {
                Log.d( "mysdk", "充值失败回调" );
            }
        } );
    }

    //  角色信息-创建角色
    private void createRole() {
        // Draws an id from 0 to 99 inclusive as a string and appends it to every field. For
        // example, a draw of 42 gives role id "42", balance "999942" and server id "88842".
        String id = new Random().nextInt( 100 ) + "";
        QGRoleInfo qgRoleInfo = new QGRoleInfo();
        // 角色余额
        qgRoleInfo.setBalance( "9999" + id );
        // 角色公会名
        qgRoleInfo.setPartyName( "天地" + id );
        // 角色id
        qgRoleInfo.setRoleId( id );
        // 角色名
        qgRoleInfo.setRoleName( "白富美" + id );
        // 角色服务器id
        qgRoleInfo.setServerId( "888" + id );
        // 角色服务器名
        qgRoleInfo.setServerName( "888" + id );
        // 角色vip
        qgRoleInfo.setVipLevel( id );
        // 角色等级
        qgRoleInfo.setRoleLevel( id );
        // Hands the assembled role to the SDK without a callback, so nothing here reports whether
        // it succeeded.
        QGManager.setGameRoleInfo( this, qgRoleInfo );
    }

    // 登入服务器
    private void enterServer() {
        // The enter-server button only passes this activity to QGManager.testApi.
        QGManager.testApi( this );
    }

    // 角色升级
    private void roleLevelUp() {
        // Logs both UID getters side by side for comparison and sends nothing to the SDK.
        String myUid = QGManager.getMyUid();
        String uid = QGManager.getUID();
        Log.e( "mysdk", "getMyUid：" + myUid );
        Log.e( "mysdk", "getUID：" + uid );
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        // Only the phone-state request code triggers init, and it does so whatever grantResults
        // say about whether the permission was granted.
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        if( requestCode == REQUEST_READ_PHONE_STATE ) {
            Log.e( "mysdk", "权限回调" );
            init();
        }
    }

    /**
     * 提醒用户获取读取手机状态权限
     */
    private void requestReadPhonePermission() {
        // If the phone-state permission is already granted, init runs at once. Otherwise the
        // system dialog is shown, and init runs later from onRequestPermissionsResult with code
        // 901.
        if( ActivityCompat.checkSelfPermission( MainActivity.this, Manifest.permission.READ_PHONE_STATE ) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions( MainActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE );
        } else {
            init();
        }
    }
}
