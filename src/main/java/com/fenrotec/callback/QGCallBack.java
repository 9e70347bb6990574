/*
 * init, login and pay report through it: success, or a failure message.
 */
package com.fenrotec.callback;

public interface QGCallBack {

    void onSuccess();

    void onFailed(String msg);
}
