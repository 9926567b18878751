/*
 * Keeps at most one song selected in a SongListAdapter and reports the choice to the hosting
 * AllSongActivity. The click runs after the checkbox has toggled, so isChecked gives the new
 * state; selectedPosition then drives every row's checkbox when notifyDataSetChanged rebinds them.
 */
package app.ui.list;

import android.view.View;

import green.djnamemixer.mynamesongdjmaker.studio.activities.AllSongActivity;

public class SelectCheckListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final SongListAdapter.ViewHolder holder;
    public final int position;

    public SelectCheckListener(SongListAdapter adapter, SongListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (holder.checkBox.isChecked()) {
            adapter.selectedPosition = position;
            // refresh all rows
            adapter.notifyDataSetChanged();
            // The host must be an AllSongActivity for these casts to succeed; the done button is
            // shown here because isChecked is true in this branch.
            AllSongActivity activity = (AllSongActivity) adapter.host;
            activity.songPath = adapter.songs.get(position).filePath;
            activity.selectedIndex = position;
            activity.doneButton.setVisibility(holder.checkBox.isChecked() ? View.VISIBLE : View.GONE);
        } else {
            adapter.selectedPosition = -1;
            // refresh all rows
            adapter.notifyDataSetChanged();
            AllSongActivity activity = (AllSongActivity) adapter.host;
            // Unchecking still records this row's path and position on the activity; only the done
            // button's visibility and selectedPosition show the deselection.
            activity.songPath = adapter.songs.get(position).filePath;
            activity.selectedIndex = position;

            activity.doneButton.setVisibility(holder.checkBox.isChecked() ? View.VISIBLE : View.GONE);
        }
    }
}
