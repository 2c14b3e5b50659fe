// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// the list adapter of a network's detail screen; its instructions row calls the handler.
package com.applovin.impl.mediation.debugger.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.applovin.impl.mediation.debugger.detail.item.DetailListItem;

import java.util.ArrayList;
import java.util.List;

public class b extends BaseAdapter {

    public interface a {
        void a(String instructions);
    }

    private final com.applovin.impl.mediation.a.a.c network;
    private final Context context;
    private final List<DetailListItem> rows = new ArrayList<>();
    private a handler;

    public b(com.applovin.impl.mediation.a.a.c network, Context context) {
        this.network = network;
        this.context = context;
        rows.add(DetailListItem.newBuilder().setTitle("Network").setDetailText(network.n()).setTextColor(Color.BLACK).build());
        rows.add(DetailListItem.newBuilder().setTitle("Adapter").setDetailText(network.getAdapterVersion()).setTextColor(Color.BLACK).build());
        if (network.getInstructions() != null)
            rows.add(DetailListItem.newBuilder().setTitle("Instructions").setDetailText("Tap to view")
                    .setName("instructions").setTextColor(Color.BLUE).setClickable(true).build());
    }

    public void a(a handler) {
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public DetailListItem getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailListItem row = getItem(position);
        TextView view = new TextView(context);
        view.setText(row.b + ": " + row.c);
        view.setTextColor(row.g());
        if (row.b() && handler != null)
            view.setOnClickListener(v -> handler.a(network.getInstructions()));
        return view;
    }
}
