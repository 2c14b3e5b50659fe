// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// the keys of the SDK's settings, with their defaults.
package com.applovin.impl.sdk.b;

public class c<T> {
    public static final c<Integer> ob = new c<>("viewability_min_banner_width", 320);
    public static final c<Integer> pb = new c<>("viewability_min_banner_height", 50);
    public static final c<Integer> qb = new c<>("viewability_min_leader_width", 728);
    public static final c<Integer> rb = new c<>("viewability_min_leader_height", 90);
    public static final c<Integer> sb = new c<>("viewability_min_width", 300);
    public static final c<Integer> tb = new c<>("viewability_min_height", 250);
    public static final c<Integer> ub = new c<>("viewability_min_alpha_percentage", 10);

    public final String name;
    public final T defaultValue;

    private c(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
