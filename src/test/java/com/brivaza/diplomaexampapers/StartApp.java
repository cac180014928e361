package com.brivaza.diplomaexampapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a phone's launcher would and prints the labels it lists:
 * {@code mvn test -Dtest=StartApp}. With {@code -Dopen=N} it taps the N-th label and prints the
 * entries of the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity main = launch();
        ListView papers = main.findViewById(R.id.papers);
        for (int i = 0; i < papers.getCount(); i++) {
            System.out.println((i + 1) + ". " + papers.getItemAtPosition(i));
        }
        String open = System.getProperty("open");
        if (open != null) {
            int position = Integer.parseInt(open) - 1;
            System.out.println(papers.getItemAtPosition(position) + ":");
            for (String entry : entries(open(main, position))) {
                System.out.println("  " + entry);
            }
        }
    }

    /** Starts the activity that the package's launch intent names. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Taps the label at the position and starts the screen that the tap asks for. */
    static Activity open(Activity main, int position) throws ClassNotFoundException {
        ListView papers = main.findViewById(R.id.papers);
        shadowOf(papers).performItemClick(position);
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** The names that a screen's list shows, once the database has answered. */
    static List<String> entries(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recview = screen.findViewById(R.id.recview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recview.getChildCount(); i++) {
            names.add(((TextView) recview.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
