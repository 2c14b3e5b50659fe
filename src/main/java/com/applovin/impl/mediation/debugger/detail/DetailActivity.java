/*
 * Inflates a layout in onCreate and keeps its list view, then showNetworkDetails titles the screen
 * from the network data and fills that list.
 */
package com.applovin.impl.mediation.debugger.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.detail.b;
import com.applovin.sdk.R;

public class DetailActivity
        extends Activity
{
    private ListView listView;

    /**
     * Call only after onCreate, because listView is assigned there and is null before it.
     */
    public void showNetworkDetails(com.applovin.impl.mediation.a.a.c networkData)
    {
        setTitle( networkData.n() );
        final b listAdapter = new b( networkData, this );
        listAdapter.a( new InstructionsDialogHandler( this ) );
        listView.setAdapter( listAdapter );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mediation_debugger_detail_activity );
        listView = findViewById( R.id.listView );
    }
}
