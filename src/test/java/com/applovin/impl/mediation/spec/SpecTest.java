/*
 * Robolectric tests of how SignalProviderSpec and ViewabilityAdSpec read values from their JSON,
 * with the values expected when a key is absent.
 */
package com.applovin.impl.mediation.spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.i;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecTest {
    /**
     * One shared settings object is given to every spec, with alpha percentage 40 and leader
     * height 66.
     */
    private final i sdk = new i(json("{\"viewability_min_alpha_percentage\": 40, \"viewability_min_leader_height\": 66}"));

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Test
    public void aSignalProviderSpecGivesItsValuesOrTheDefaults() {
        SignalProviderSpec spec = new SignalProviderSpec(json("{}"),
                json("{\"max_signal_length\": 512, \"only_collect_signal_when_initialized\": true}"), sdk);
        assertEquals(512, spec.getMaxSignalLength());
        assertTrue(spec.isOnlyCollectSignalWhenInitialized());

        SignalProviderSpec empty = new SignalProviderSpec(json("{}"), json("{}"), sdk);
        // With both objects empty, 2048 and false are the expected defaults.
        assertEquals(2048, empty.getMaxSignalLength());
        assertFalse(empty.isOnlyCollectSignalWhenInitialized());
    }

    @Test
    public void aViewabilitySpecTakesItsValueOrTheSettingForItsFormat() {
        ViewabilityAdSpec banner = new ViewabilityAdSpec(json("{\"ad_format\": \"BANNER\", \"viewability_min_width\": 100}"), json("{}"), sdk);
        assertEquals(100, banner.getViewabilityMinWidth());
        // Only width is in the banner JSON; the expected alpha 0.4 is the 40 percent given to sdk
        // divided by 100, and height 50 appears in no JSON here.
        assertEquals(50, banner.getViewabilityMinHeight());
        assertEquals(0.4f, banner.getViewabilityMinAlpha(), 0.0001f);

        ViewabilityAdSpec leader = new ViewabilityAdSpec(json("{\"ad_format\": \"LEADER\", \"viewability_min_alpha\": 0.7}"), json("{}"), sdk);
        assertEquals(728, leader.getViewabilityMinWidth());
        // Height 66 matches the leader height given to sdk, while the 0.7 alpha in the ad JSON is
        // expected to win over the 40 percent.
        assertEquals(66, leader.getViewabilityMinHeight());
        assertEquals(0.7f, leader.getViewabilityMinAlpha(), 0.0001f);

        // The result of a is cast back to ViewabilityAdSpec and must keep the banner's width of
        // 100.
        ViewabilityAdSpec copy = (ViewabilityAdSpec) banner.a(new com.applovin.impl.mediation.i() { });
        assertEquals(100, copy.getViewabilityMinWidth());
    }
}
