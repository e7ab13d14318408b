/*
 * Checks how AdApp.Builder.initialize starts the ad SDK and how TTAdManagerHolder.getAdInitState
 * answers. A CSJID slot becomes both the config's app id and the mediation local appId. NO_AD or a
 * missing CSJID leaves the config null and gets error at once, and a failed start gets one error
 * per call. The channel decides the three privacy answers of the custom controller.
 */
package com.beldeno.ad.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.beldeno.ad.TestState;
import com.beldeno.ad.ad.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdStartTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    /**
     * Records each answer in order, so the tests can check both which answers came and how many.
     */
    private final TTAdManagerHolder.AdInitSuccess listener = new TTAdManagerHolder.AdInitSuccess() {
        public void success() {
            answers.add("success");
        }

        public void error() {
            answers.add("error");
        }
    };

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    private void build(String channel, String... slots) {
        TestState.build(context, channel, 0, slots);
    }

    /**
     * Null until an initialize has created a config.
     */
    private TTAdConfig config() throws Exception {
        return (TTAdConfig) TestState.get(TTAdSdk.class, "sConfig");
    }

    @Test
    public void initializeStartsSdkAndAnswersSuccess() throws Exception {
        build("other", "CSJID", "5001121");
        assertEquals("5001121", config().getAppId());
        assertEquals("5001121", config().getMediationConfig().getCustomLocalConfig().getString("appId"));
        TTAdManagerHolder.getAdInitState(listener);
        // Success arrives only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success"), answers);
    }

    @Test
    public void noCsjidOrNoAdLeavesSdkUninitialized() throws Exception {
        // NO_AD alone; the second build below shows that NO_AD also wins over a valid CSJID.
        build("other", "NO_AD", "true");
        assertNull(config());
        TestState.reset();
        build("other", "CSJID", "5001121", "NO_AD", "true");
        assertNull(config());
        TTAdManagerHolder.getAdInitState(listener);
        // The error is checked with no looper idle, so it is answered synchronously.
        assertEquals(List.of("error"), answers);
    }

    @Test
    public void failedStartAnswersErrorOnce() {
        // A CSJID that is not a number makes the SDK start fail.
        build("other", "CSJID", "not-a-number");
        TTAdManagerHolder.getAdInitState(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), answers);
        // Seven more seconds add no answer, so one call gets exactly one error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(List.of("error"), answers);
        // A new call after the failure answers error again rather than staying silent.
        TTAdManagerHolder.getAdInitState(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(List.of("error", "error"), answers);
    }

    @Test
    public void channelDecidesPrivacyAnswers() throws Exception {
        build("", "CSJID", "5001121");
        // Taken once from the first build; the loop keeps querying this same controller after each
        // rebuild, so the expected letters only come out if its answers follow the current AdApp's
        // channel.
        TTCustomController controller = config().getCustomController();
        String[] channels = {"", "other", "oppo", "honor", "ali", "vivo", "huawei", "xiaomi"};
        // Letters are location, OAID and app list, with "-" for no: "oppo" gives "-O-", "honor"
        // gives "L--".
        String[] expected = {"LOA", "LOA", "-O-", "L--", "LO-", "LO-", "LO-", "LO-"};
        for (int i = 0; i < channels.length; i++) {
            TestState.reset();
            // No slots, so only the channel changes between rounds.
            build(channels[i]);
            String got = (controller.isCanUseLocation() ? "L" : "-")
                    + (controller.getMediationPrivacyConfig().isCanUseOaid() ? "O" : "-")
                    + (controller.alist() ? "A" : "-");
            assertEquals(channels[i], expected[i], got);
        }
    }
}
