/*
 * Lists the records stored under the Civil/2022/Secondsemester database node in a vertical
 * RecyclerView, with a shimmer placeholder shown until data arrives. onCreate binds the views and
 * builds the node reference, then getData attaches a value listener. Its onDataChange converts
 * each child into a model, feeds the list to a new MyAdapter and hides the placeholder. onDestroy
 * detaches the listener through the shared reference and listener fields.
 */
package com.brivaza.diplomaexampapers.Civil;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.diplomaexampapers.Adapters.MyAdapter;
import com.brivaza.diplomaexampapers.Model.model;
import com.brivaza.diplomaexampapers.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class  SecondCivil2022 extends AppCompatActivity {

    RecyclerView recview;
    LinearLayout shimmerlayout;
    DatabaseReference reference;
    MyAdapter adapter;
    List<model>list;
    ShimmerFrameLayout shimmer;
    /**
     * Retained so onDestroy can unregister exactly the instance that was added.
     */
    ValueEventListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singlelayout);



        // Valid only after setContentView; before it these lookups return null.
        recview = findViewById(R.id.recview);
        shimmer = findViewById(R.id.shimmer_view_container);
        shimmerlayout = findViewById(R.id.simmerlinlayout);
        reference = FirebaseDatabase.getInstance().getReference().child("Civil").child("2022").child("Secondsemester");

        // Placed after the lookups because the callback writes to recview, shimmer and
        // shimmerlayout.
        getData();
    }

    private void getData() {

        // The listener stays attached until onDestroy, so every change under the node rebuilds the
        // list and adapter from scratch.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                list = new ArrayList<>();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {

                    // Firebase maps the child's keys onto model's properties by name to build each
                    // entry.
                    model p = dataSnapshot.getValue(model.class);
                    list.add(p);
                }
                // If the node has no children the list is empty, so no rows show, but the
                // placeholder is still hidden.
                adapter = new MyAdapter(list,SecondCivil2022.this);
                recview.setLayoutManager(new LinearLayoutManager(SecondCivil2022.this));
                recview.setAdapter(adapter);

                shimmer.startShimmer();
                shimmerlayout.setVisibility(View.GONE);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    @Override
    protected void onPause() {
        // Stops the placeholder animation during pause; onPostResume resumes it.
        shimmer.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        shimmer.startShimmer();
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here prevents onDataChange from touching views after the activity is
        // destroyed.
        reference.removeEventListener(listener);
        super.onDestroy();
    }
}
