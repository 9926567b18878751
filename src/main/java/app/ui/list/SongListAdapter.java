/*
 * Shows audio files as rows with a name, a play or pause icon and a selection checkbox, and holds
 * the state that PlayClickListener and SelectCheckListener change: the shared MediaPlayer,
 * isPlaying, playingPosition and selectedPosition. Those listeners update the state and call
 * notifyDataSetChanged, and onBindViewHolder then redraws each row from it, so icons and
 * checkboxes follow the adapter fields rather than the views.
 */
package app.ui.list;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.model.AudioFile;

import green.djnamemixer.mynamesongdjmaker.studio.R;

import java.util.List;

public class SongListAdapter extends RecyclerView.Adapter {

    public List<AudioFile> songs;
    public MediaPlayer player;
    public boolean isPlaying;
    /**
     * -1 means no row is playing; selectedPosition below uses -1 the same way for no selection.
     */
    public int playingPosition = -1;
    public int selectedPosition = -1;
    public SongSelectionHost host;

    public SongListAdapter(List<AudioFile> songs, Context context, SongSelectionHost host) {
        this.songs = songs;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final AudioFile song = songs.get(position);
        holder.fileName.setText(song.displayName);

        if (position == playingPosition) {
            holder.icon.setBackgroundResource(R.drawable.pause_red);
        } else {
            holder.icon.setBackgroundResource(R.drawable.play_red);
        }

        // Each bind also writes the AudioFile's selected flag, so after a rebind only the item at
        // selectedPosition is marked selected.
        if (position == selectedPosition) {
            songs.get(position).selected = true;
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
            songs.get(position).selected = false;
        }

        // Fresh listeners are made on every bind so they capture the current position and holder
        // instead of those from a recycled row.
        holder.checkBox.setOnClickListener(new SelectCheckListener(this, holder, position));
        holder.icon.setOnClickListener(new PlayClickListener(this, position, holder));

    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView fileName;
        public CheckBox checkBox;
        public ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.file_name);
            icon = itemView.findViewById(R.id.icon);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
