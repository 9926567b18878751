/*
 * Plays or stops a song from a SongListAdapter row, keeping one MediaPlayer at a time in the
 * adapter's player field together with isPlaying and playingPosition. Tapping the row that is
 * playing stops and releases the player; tapping any other row releases the old player and plays
 * the new file. After a change, notifyDataSetChanged lets onBindViewHolder redraw every row's play
 * or pause icon from playingPosition.
 */
package app.ui.list;

import android.media.MediaPlayer;
import android.view.View;

import green.djnamemixer.mynamesongdjmaker.studio.R;

public class PlayClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;
    public final SongListAdapter.ViewHolder holder;

    public PlayClickListener(SongListAdapter adapter, int position, SongListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Tapping the playing row while isPlaying is false, or while the player is null, does
        // nothing.
        if (position == adapter.playingPosition) {
            if (adapter.isPlaying) {
                if (adapter.player != null) {
                    adapter.player.stop();
                    adapter.player.release();
                    adapter.player = null;
                    adapter.isPlaying = false;
                    holder.icon.setBackgroundResource(R.drawable.play_red);
                    adapter.playingPosition = -1;
                    // refresh all rows
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                // The old player is stopped if it plays and released either way before it is
                // replaced.
                if (adapter.player != null) {
                    if (adapter.player.isPlaying()) {
                        adapter.player.stop();
                    }
                    adapter.player.release();
                    adapter.player = null;
                }
                adapter.player = new MediaPlayer();
                adapter.player.setDataSource(adapter.songs.get(position).filePath);
                System.out.println("pathply==" + adapter.songs.get(position).filePath);
                // When the file ends, the player is released and the state reset, but only this
                // holder's icon is changed; the other rows are not rebound here.
                adapter.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (adapter.player != null) {
                            adapter.player.release();
                            holder.icon.setBackgroundResource(R.drawable.play_red);
                            adapter.player = null;
                            adapter.isPlaying = false;
                            adapter.playingPosition = -1;
                        }
                    }
                });
                // prepare() blocks until the file is ready; if it or setDataSource throws, the
                // catch prints the error and isPlaying, playingPosition and the icon keep their
                // old values.
                adapter.player.prepare();
                adapter.player.start();
                adapter.isPlaying = true;
                adapter.playingPosition = position;
                holder.icon.setBackgroundResource(R.drawable.pause_red);
                // refresh all rows
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
