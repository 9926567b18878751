/*
 * Lists stored path strings as rows that each show one path segment, and attaches a
 * MergeCreationClickListener that opens the merge screen for the tapped path.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import green.djnamemixer.mynamesongdjmaker.studio.R;

import java.util.ArrayList;

public class PathListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced by the constructor argument; the adapter keeps the caller's list, not a copy.
     */
    public ArrayList<String> paths = new ArrayList<>();


    public PathListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The row label is the sixth '/'-separated part, so each path needs at least six parts:
        // "/a/b/c/d/e.mp3" splits to "", a, b, c, d, e.mp3, and parts[5] is e.mp3.
        String[] parts =paths.get(position).split("/");
        viewHolder.audioText.setText(parts[5]);
        System.out.println("path1==>>"+paths.get(position));
        viewHolder.itemView.setOnClickListener(new MergeCreationClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list, parent, false);
        return new ViewHolder(rootView);
    }


    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView audioText;

        public ViewHolder(View itemView) {
            super(itemView);
            audioText = itemView.findViewById(R.id.audio);
        }
    }
}
