/*
 * Binds a list of model entries to a RecyclerView. Each row is inflated from the singlerow layout,
 * and its name text view is filled from the entry at that row's position.
 */
package com.brivaza.diplomaexampapers.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.diplomaexampapers.Model.model;
import com.brivaza.diplomaexampapers.R;

import java.util.List;

/** Shows each entry of a semester's list as a row with its name. */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.myviewholder> {

    /**
     * Held by reference, not copied, and read again on every count and bind, so edits to this list
     * show once the adapter is notified.
     */
    List<model> list;
    Context context;

    public MyAdapter(List<model> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.singlerow, parent, false);
        return new myviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myviewholder holder, int position) {
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class myviewholder extends RecyclerView.ViewHolder {
        TextView name;

        myviewholder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row skips the view search.
            name = itemView.findViewById(R.id.name);
        }
    }
}
