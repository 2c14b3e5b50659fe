/*
 * Queues one JSON record per ad show as a string and hands the queue out as JSON array text for
 * sending. It then removes the records that a sent array held, so records added in the meantime
 * stay queued. Every method locks on the class because they all share one static list.
 */
package com.draviza.mediation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad-show stats that are not yet sent to the mediation server.
 */
public class AdShowTracker {

    private static final List<String> stats = new ArrayList<>();

    public static synchronized void trackAdShow(AdNetwork network, boolean shown, boolean clicked) {
        try {
            JSONObject stat = new JSONObject();
            stat.put("network", network.getClass().getSimpleName());
            stat.put("placeholder", network.shownForPlaceholder == null ? -1 : network.shownForPlaceholder.getValue());
            stat.put("scene", network.shownForSceneIndex);
            stat.put("shown", shown ? 1 : 0);
            stat.put("clicked", clicked ? 1 : 0);
            stat.put("time", System.currentTimeMillis());
            stats.add(stat.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty queue gives "[]".
     */
    public static synchronized String getStatsArray() {
        return "[" + String.join(",", stats) + "]";
    }

    /**
     * Drops the stats that the given array, once sent, held.
     */
    public static synchronized void saveSyncId(String statsArray) {
        try {
            JSONArray sent = new JSONArray(statsArray);
            for (int i = 0; i < sent.length(); i++) {
                // Each entry is matched by its serialized text, and only one copy is removed. For
                // example, with A, B and C queued and D added after "[A,B,C]" was read, only D
                // remains.
                stats.remove(sent.getJSONObject(i).toString());
            }
        } catch (Exception e) {
            // If the text does not parse as a JSON array, nothing is removed and only a DEV log
            // line is written.
            CALogManager.Instance().Log(CALogManager.LogType.DEV, AdShowTracker.class.getSimpleName(), "saveSyncId", "no stats sent", statsArray);
        }
    }
}
