/*
 * Reads resource-names.txt, which lists the resources the SDK looks up by name, and checks each
 * entry through ResourceUtils against what is packaged. A layout line inflates that layout, and
 * the view lines after it are found in it and checked against a class and, optionally, their
 * parent's class. String, drawable, color, dimen and style lines are checked for a usable value.
 * root and layout carry over from line to line, so a view line is only valid after a layout line.
 */
package com.ck.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every resource the SDK looks up by name, as listed in resource-names.txt, is packaged: each
 * layout inflates and holds the views the code finds in it, of the classes it casts them to.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutHoldsTheViewsTheCodeFindsInIt() throws Exception {
        // The SDK inflates its layouts in the game's activity, which has a theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault_Light);
        View root = null;
        String layout = null;
        int layouts = 0;
        for (String[] entry : readNames()) {
            if (entry[0].equals("layout")) {
                layout = entry[1];
                int layoutId = ResourceUtils.getLayoutId(layout, context);
                // The test treats an id of 0 as a layout that is not packaged, and reports the
                // layout name as the message.
                assertNotEquals(layout, 0, layoutId);
                // Inflating without a parent still builds the whole tree, which is all that
                // findViewById below needs.
                root = LayoutInflater.from(context).inflate(layoutId, null);
                layouts++;
            } else if (entry[0].isEmpty()) {
                String where = layout + "/" + entry[1];
                View view = root.findViewById(ResourceUtils.getIdId(entry[1], context));
                assertNotNull(where, view);
                // entry[2] is a full class name; isInstance lets a subclass pass, so a layout may
                // hold a derived view where the code casts to its base class.
                assertTrue(where + " is " + view.getClass().getName(), Class.forName(entry[2]).isInstance(view));
                // A fourth field, when present, is checked against the view's parent in the same
                // way.
                if (entry.length > 3) {
                    assertTrue(where + " parent", Class.forName(entry[3]).isInstance(view.getParent()));
                }
            }
        }
        // The count guards the list itself: dropping or adding a layout line moves it away from
        // 77.
        assertEquals(77, layouts);
    }

    @Test
    public void everyValueTheCodeNamesResolves() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        for (String[] entry : readNames()) {
            String name = entry[1];
            switch (entry[0]) {
                case "string":
                    assertNotEquals(name, "", resources.getString(ResourceUtils.getStringId(name, context)));
                    break;
                case "drawable":
                    assertNotNull(name, resources.getDrawable(ResourceUtils.getDrawableId(name, context), null));
                    break;
                case "color":
                    // A color value of 0 is fully transparent black, which the test rejects as
                    // unresolved.
                    assertNotEquals(name, 0, resources.getColor(ResourceUtils.getColorId(name, context), null));
                    break;
                case "dimen":
                    // A dimension must come to at least one pixel; a zero size fails.
                    assertTrue(name, resources.getDimensionPixelOffset(ResourceUtils.getDimenId(name, context)) > 0);
                    break;
                case "style":
                    // A style passes only if it sets both a window enter and a window exit
                    // animation.
                    TypedArray animations = context.obtainStyledAttributes(ResourceUtils.getStyleId(name, context),
                            new int[]{android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
                    assertNotEquals(name, 0, animations.getResourceId(0, 0));
                    assertNotEquals(name, 0, animations.getResourceId(1, 0));
                    // The TypedArray is recycled so that its storage goes back to the system once
                    // both ids have been read.
                    animations.recycle();
                    break;
                default:
                    break;
            }
        }
        // TimeUtils formats a long into the minute and hour texts and a date string into the date
        // text; NetworkErrorDialog closes the bracket that the error text opens.
        assertTrue(String.format(resources.getString(ResourceUtils.getStringId("rsdk_user_last_login_time_min", context)), 5L).contains("5"));
        assertTrue(String.format(resources.getString(ResourceUtils.getStringId("rsdk_user_last_login_time_hour", context)), 3L).contains("3"));
        assertTrue(String.format(resources.getString(ResourceUtils.getStringId("rsdk_user_last_login_time_date", context)), "2024-05-01").contains("2024-05-01"));
        String networkText = resources.getString(ResourceUtils.getStringId("rsdk_common_rastar_network_content", context));
        // Both lastIndexOf calls give -1 when a bracket is absent, so the check needs an opening
        // bracket that comes after the last closing one, which leaves the text open at its end.
        assertTrue(networkText, networkText.lastIndexOf('【') > networkText.lastIndexOf('】'));
    }

    /** Each line of the list split on blanks; a view line starts with an empty field. */
    private List<String[]> readNames() throws Exception {
        List<String[]> names = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("resource-names.txt"), StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // Blank lines and lines that start with # are skipped.
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                // An indented line becomes a view entry: a single blank placed before the trimmed
                // text makes split give an empty first field, so "  rsdk_x
                // android.widget.TextView" becomes "", "rsdk_x", "android.widget.TextView". Fields
                // must be separated by one blank, since two would leave an empty field between
                // them.
                names.add(line.startsWith(" ") ? (" " + line.trim()).split(" ") : line.split(" "));
            }
        }
        reader.close();
        return names;
    }
}
