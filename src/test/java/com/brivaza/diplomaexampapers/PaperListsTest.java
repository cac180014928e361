/*
 * Runs paper screens under Robolectric against JSON databases written to temporary files. It
 * checks that each launcher row opens its own branch and semester node and that entries appear in
 * key order. It also checks that empty, absent and unreadable nodes leave an empty list, and that
 * the placeholder and shimmer react to each case and lifecycle step.
 */
package com.brivaza.diplomaexampapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.diplomaexampapers.Civil.FirstCivil2022;
import com.brivaza.diplomaexampapers.Civil.ThirdCivil2022;
import com.brivaza.diplomaexampapers.Elecronics.FifthElectronics2022;
import com.brivaza.diplomaexampapers.Elecronics.SixthElectronics2022;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaperListsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Points firebase.database.file at a fresh file holding the JSON; DatabaseReference reads that
     * property and file anew inside its posted read, so this must run before the main looper
     * idles.
     */
    private void database(String json) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    @Test
    public void eachLabelOpensTheScreenOfItsOwnNode() throws Exception {
        String[] branches = {"Civil", "Electronics"};
        String[] semesters = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth"};
        JSONObject database = new JSONObject();
        for (String branch : branches) {
            JSONObject year = new JSONObject();
            for (String semester : semesters) {
                // Each semester node holds one entry keyed p named after branch and semester, so
                // Civil/2022/Thirdsemester/p is named Civil Third and a screen opened from the
                // wrong row shows the wrong name.
                year.put(semester + "semester", new JSONObject().put("p", new JSONObject().put("name", branch + " " + semester)));
            }
            database.put(branch, new JSONObject().put("2022", year));
        }
        database(database.toString());

        Activity main = StartApp.launch();
        for (int i = 0; i < 12; i++) {
            // Position i maps to branch i / 6 and semester i % 6, so i = 7 gives Electronics
            // Second.
            String expected = branches[i / 6] + " " + semesters[i % 6];
            assertEquals(Collections.singletonList(expected), StartApp.entries(StartApp.open(main, i)));
        }
    }

    @Test
    public void aScreenListsItsEntriesInKeyOrderAndHidesThePlaceholder() throws Exception {
        // Keys that are integers sort first by value, 2 before 10, then the string key b, giving
        // Building Materials, Hydraulics, Surveying rather than the written order.
        database("{\"Civil\": {\"2022\": {\"Thirdsemester\": {\"b\": {\"name\": \"Surveying\"},"
                + " \"10\": {\"name\": \"Hydraulics\"}, \"2\": {\"name\": \"Building Materials\"}}}}}");
        Activity screen = Robolectric.buildActivity(ThirdCivil2022.class).setup().get();

        assertEquals(Arrays.asList("Building Materials", "Hydraulics", "Surveying"), StartApp.entries(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.simmerlinlayout).getVisibility());

        // Destroyed before the looper idles, so the test expects the screen to have removed its
        // listener; the posted read is then skipped and no adapter is ever set.
        Activity closed = Robolectric.buildActivity(ThirdCivil2022.class).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) closed.findViewById(R.id.recview)).getAdapter());
    }

    @Test
    public void anEmptyOrAbsentNodeHidesThePlaceholderOverAnEmptyList() throws Exception {
        database("{\"Electronics\": {\"2022\": {\"Fifthsemester\": {}}}}");
        Activity empty = Robolectric.buildActivity(FifthElectronics2022.class).setup().get();
        // Sixthsemester is not in the file, so the path walk ends at a null node with no children,
        // the same result as the empty object.
        Activity absent = Robolectric.buildActivity(SixthElectronics2022.class).setup().get();

        for (Activity screen : Arrays.asList(empty, absent)) {
            assertEquals(Collections.emptyList(), StartApp.entries(screen));
            assertEquals(View.GONE, screen.findViewById(R.id.simmerlinlayout).getVisibility());
        }
    }

    @Test
    public void aFailedReadKeepsThePlaceholder() throws Exception {
        // Unparsable JSON makes the read call onCancelled instead of onDataChange.
        database("not json");
        Activity screen = Robolectric.buildActivity(FirstCivil2022.class).setup().get();

        assertEquals(Collections.emptyList(), StartApp.entries(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.simmerlinlayout).getVisibility());
    }

    @Test
    public void theShimmerStopsOnPauseAndStartsAgainOnResume() throws Exception {
        database("{}");
        ActivityController<FifthElectronics2022> controller = Robolectric.buildActivity(FifthElectronics2022.class).setup();
        ShimmerFrameLayout shimmer = controller.get().findViewById(R.id.shimmer_view_container);

        controller.pause();
        assertFalse(shimmer.isShimmerStarted());
        controller.resume();
        assertTrue(shimmer.isShimmerStarted());
    }
}
