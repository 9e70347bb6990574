package com.game.shuiyu_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app, and this does the user's part. It starts MainActivity,
 * clicks each label of -Dclicks in order, types -Daccount into the SDK's login dialog, prints the
 * log and each new toast, and writes the window to target/screen.png. Not a test: surefire's
 * default includes skip it. Run: mvn -q test -Dtest=Launch -Dclicks=初始化,登录,支付 -Daccount=alice
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog answered = null;
        int toasts = 0;
        for (String label : System.getProperty("clicks", "").split(",")) {
            View view = find(activity.getWindow().getDecorView(), label);
            System.out.println("> click " + label + (view == null ? ": no such view shows" : ""));
            if (view == null) {
                continue;
            }
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != answered && dialog.isShowing()) {
                answered = dialog;
                View root = dialog.getWindow().getDecorView();
                System.out.println("> login dialog: account " + System.getProperty("account", ""));
                ((EditText) find(root, null)).setText(System.getProperty("account", ""));
                find(root, "登录").performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("> toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The first shown view with that text, or with a null text the first shown EditText.
     */
    private static View find(View view, String text) {
        if (view.isShown() && (text == null ? view instanceof EditText
                : view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
