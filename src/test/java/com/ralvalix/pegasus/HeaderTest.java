/*
 * Robolectric checks of the Header view built from XML attributes: a title, a subtitle and a mode.
 * They check the toolbar texts, that null titles fall back to the XML values, and how fromValue
 * maps known and unknown mode numbers.
 */
package com.ralvalix.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.AttributeSet;
import android.util.Xml;

import com.qupworld.plush.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderTest {

    /**
     * The theme is set before construction so that themed attributes resolve. The mode is passed
     * as a string attribute, and Header stores it as an int.
     */
    private static Header header(String mode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.headerTitle, "Trips")
                .addAttribute(R.attr.headerSubtitle, "Today")
                .addAttribute(R.attr.headerMode, mode)
                .build();
        return new Header(activity, attrs);
    }

    @Test
    public void toolbarShowsXmlTitleAndSubtitleAndNullRestoresThem() {
        Header header = header("1");
        // With mode "1", fromValue gives TITLE_CENTER_AND_CLOSE_BUTTON.
        assertEquals(Header.Mode.TITLE_CENTER_AND_CLOSE_BUTTON, Header.Mode.Companion.fromValue(header.mode));
        assertEquals("Trips", header.getToolBar().getTitle().toString());
        assertEquals("Today", header.getToolBar().getSubtitle().toString());
        assertNotNull(header.getBackground());

        header.setTitle("Receipt");
        assertEquals("Receipt", header.getToolBar().getTitle().toString());
        // Passing null restores "Trips" from the attributes, so Header keeps the XML title apart
        // from any title set later.
        header.setTitle(null);
        assertEquals("Trips", header.getToolBar().getTitle().toString());
        header.setSubTitle(null);
        assertEquals("Today", header.getToolBar().getSubtitle().toString());
    }

    @Test
    public void unknownModeFallsBackToTheFirstMode() {
        Header header = header("7");
        // The field keeps the raw 7, and only fromValue falls back, here to
        // TITLE_CENTER_AND_BACK_BUTTON.
        assertEquals(7, header.mode);
        assertEquals(Header.Mode.TITLE_CENTER_AND_BACK_BUTTON, Header.Mode.Companion.fromValue(header.mode));
        assertEquals("Trips", header.getToolBar().getTitle().toString());
    }
}
