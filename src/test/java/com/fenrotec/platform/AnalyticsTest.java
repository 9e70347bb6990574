/*
 * Checks which analytics events reach the log tag GDTAction. A full init, active, reg, login and
 * pay run gives five lines, with the purchase value in cents. No line gets through when the
 * manifest metadata shuiyuGdtIsOpen is 0, when it is absent, or when the metadata bundle is null.
 */
package com.fenrotec.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final Application application = RuntimeEnvironment.getApplication();

    private void events() {
        Analytics analytics = Analytics.getInstance();
        analytics.init(application);
        analytics.active();
        analytics.reg("name");
        analytics.login("name");
        analytics.pay("6.5");
    }

    @Test
    public void gdtGetsEventsWithThePriceInCents() {
        events();
        // init and the four events give one line each, so index 4 is the purchase.
        assertEquals(5, ShadowLog.getLogsForTag("GDTAction").size());
        // The price string "6.5" is 6.5 × 100 = 650 cents. The surrounding spaces keep 6500 or 65
        // from matching.
        assertTrue(ShadowLog.getLogsForTag("GDTAction").get(4).msg.contains(" value=650 "));
    }

    @Test
    public void noEventReachesGdtUnlessTheManifestOpensIt() {
        ApplicationInfo info = shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).applicationInfo;
        Bundle metaData = info.metaData;
        metaData.putInt("shuiyuGdtIsOpen", 0);
        events();
        metaData.remove("shuiyuGdtIsOpen");
        events();
        // A null bundle is the third case. All three runs together must leave the tag empty.
        info.metaData = null;
        events();
        assertTrue(ShadowLog.getLogsForTag("GDTAction").isEmpty());
    }
}
