/*
 * Robolectric test that fills a DetailActivity through showNetworkDetails and checks its title,
 * its three-row list and the dialog that clicking the last row opens.
 */
package com.applovin.impl.mediation.debugger.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.applovin.impl.mediation.a.a.c;
import com.applovin.impl.mediation.debugger.detail.item.DetailListItem;
import com.applovin.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void theDetailScreenListsTheNetworkAndShowsItsInstructions() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // The test expects the first of these strings as the screen title and the third as the
        // dialog message.
        activity.showNetworkDetails(new c("AdColony", "4.1.0", "Add the AdColony SDK to your app"));

        assertEquals("AdColony", activity.getTitle().toString());
        ListView list = activity.findViewById(R.id.listView);
        b adapter = (b) list.getAdapter();
        assertEquals(3, adapter.getCount());
        DetailListItem instructions = adapter.getItem(2);
        assertEquals("instructions", instructions.getName());

        // getView builds row 2 with no recycled view; the dialog the click opens is then read back
        // as the latest one shown.
        adapter.getView(2, null, list).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add the AdColony SDK to your app", shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.applovin_instructions_dialog_title), shadowOf(dialog).getTitle().toString());
    }
}
