package com.draviza.mediation.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draviza.mediation.DraviZa;

public class ConnectivityChecker {

    /**
     * Stats are sent when the device is online and there are stats to send.
     */
    public static boolean canSend(String stats) {
        if (stats == null || stats.isEmpty() || stats.equals("[]"))
            return false;
        ConnectivityManager manager = (ConnectivityManager) DraviZa.Instance().getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
