/*
 * Checks under Robolectric that Drawer_gopremium.startActivity asks for the Drawer_gopremium
 * activity, and that clicking the ivClose view of the screen built from that intent finishes it.
 */
package com.peltatec.privatevpn.view.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.peltatec.privatevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Drawer_gopremiumTest {

    @Test
    public void opensPremiumScreenWhoseCloseImageFinishesIt() {
        Application context = RuntimeEnvironment.getApplication();
        Drawer_gopremium.startActivity(context);
        // The application shadow records started intents instead of launching them, so the intent
        // is read back here and the activity is built by hand below; with nothing started this is
        // null and the next line throws.
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(Drawer_gopremium.class.getName(), intent.getComponent().getClassName());

        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the layout holding ivClose is inflated before the click.
        Drawer_gopremium premium = Robolectric.buildActivity(Drawer_gopremium.class, intent).setup().get();
        premium.findViewById(R.id.ivClose).performClick();
        assertTrue(premium.isFinishing());
    }
}
