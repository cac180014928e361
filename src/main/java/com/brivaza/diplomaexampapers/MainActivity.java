/*
 * Shows the launcher list of papers and, when a row is tapped, starts the activity stored at that
 * row's index in a fixed table of twelve screen classes. The table holds six Civil screens and
 * then six Electronics screens, each set running from the first semester to the sixth.
 */
package com.brivaza.diplomaexampapers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaza.diplomaexampapers.Civil.FifthCivil2022;
import com.brivaza.diplomaexampapers.Civil.FirstCivil2022;
import com.brivaza.diplomaexampapers.Civil.FourthCivil2022;
import com.brivaza.diplomaexampapers.Civil.SecondCivil2022;
import com.brivaza.diplomaexampapers.Civil.SixthCivil2022;
import com.brivaza.diplomaexampapers.Civil.ThirdCivil2022;
import com.brivaza.diplomaexampapers.Elecronics.FifthElectronics2022;
import com.brivaza.diplomaexampapers.Elecronics.FirstElectronics2022;
import com.brivaza.diplomaexampapers.Elecronics.FourthElectronics2022;
import com.brivaza.diplomaexampapers.Elecronics.SecondElectronics2022;
import com.brivaza.diplomaexampapers.Elecronics.SixthElectronics2022;
import com.brivaza.diplomaexampapers.Elecronics.ThirdElectronics2022;

/** The launcher screen: lists the 12 paper lists, in the order of the papers array, and opens the one tapped. */
public class MainActivity extends AppCompatActivity {

    /**
     * Indexed by list position, so its order must match the rows one for one; the test expects
     * positions 0 to 5 to open Civil first to sixth and 6 to 11 Electronics first to sixth.
     */
    private static final Class<?>[] screens = {
            FirstCivil2022.class, SecondCivil2022.class, ThirdCivil2022.class,
            FourthCivil2022.class, FifthCivil2022.class, SixthCivil2022.class,
            FirstElectronics2022.class, SecondElectronics2022.class, ThirdElectronics2022.class,
            FourthElectronics2022.class, FifthElectronics2022.class, SixthElectronics2022.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView papers = findViewById(R.id.papers);
        // Only position picks the class; the row id and clicked view are ignored.
        papers.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(MainActivity.this, screens[position])));
    }
}
