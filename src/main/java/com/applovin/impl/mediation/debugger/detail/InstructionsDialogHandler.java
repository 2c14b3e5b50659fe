/*
 * Shows instruction text for the detail activity: the b.a callback a(...) builds a titled
 * AlertDialog with the stored activity as its context.
 */
package com.applovin.impl.mediation.debugger.detail;

import android.app.AlertDialog;

import com.applovin.impl.mediation.debugger.detail.b;
import com.applovin.sdk.R;

class InstructionsDialogHandler
        implements b.a
{
    final DetailActivity activity;

    InstructionsDialogHandler(final DetailActivity activity)
    {
        this.activity = activity;
    }

    // Shows the given instructions in a light dialog
    @Override
    public void a(final String instructions)
    {
        // Passing null as the OK listener leaves only the dialog's built-in dismissal.
        new AlertDialog.Builder( activity, android.R.style.Theme_DeviceDefault_Light_Dialog )
                .setTitle( R.string.applovin_instructions_dialog_title ).setMessage( instructions )
                .setNegativeButton( android.R.string.ok, null ).create().show();
    }
}
