/*
 * Lists the Electronics 2022 sixth-semester entries from Firebase Realtime Database in a
 * RecyclerView. onCreate binds the views, points reference at Electronics/2022/Sixthsemester and
 * calls getData, which registers a value listener that maps each snapshot to model objects and
 * sets a new MyAdapter on them. onPause stops the shimmer and onPostResume restarts it. onDestroy
 * detaches the stored listener so database updates stop reaching the views.
 */
package com.brivaza.diplomaexampapers.Elecronics;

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

public class SixthElectronics2022 extends AppCompatActivity {
    RecyclerView recview;
    DatabaseReference reference;
    MyAdapter adapter;
    List<model> list;
    ShimmerFrameLayout shimmer;
    LinearLayout shimmerlayout;
    /**
     * Holds the listener returned by addValueEventListener; onDestroy needs this exact instance to
     * detach it.
     */
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singlelayout);
        recview=findViewById(R.id.recview);
        shimmer = findViewById(R.id.shimmer_view_container);
        shimmerlayout=findViewById(R.id.simmerlinlayout);
        reference= FirebaseDatabase.getInstance().getReference().child("Electronics").child("2022").child("Sixthsemester");
        // Comes after the views and reference are assigned because getData and its callback read
        // those fields.
        getData();
    }

    private void getData() {
        // Fires with the current data and again on each later change until onDestroy, so the list
        // and adapter are rebuilt every time.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Created anew on each callback so updates replace the rows rather than add to
                // them; no children means an empty list.
                list=new ArrayList<>();
                // Children are visited in snapshot order, key order for this unsorted reference;
                // three children produce three rows.
                for (DataSnapshot data:snapshot.getChildren()){
                    model model=data.getValue(model.class);
                    list.add(model);
                }
                adapter = new MyAdapter(list, SixthElectronics2022.this);
                recview.setLayoutManager(new LinearLayoutManager(SixthElectronics2022.this));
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
        reference.removeEventListener(listener);
        super.onDestroy();
    }
}
