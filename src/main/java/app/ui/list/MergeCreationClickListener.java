/*
 * Opens MergeCreationActivity for one row of a PathListAdapter, passing that row's path as the
 * intent data; the path is read from the adapter's list at click time, using the position captured
 * when the row was bound.
 */
package app.ui.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import green.djnamemixer.mynamesongdjmaker.studio.activities.MergeCreationActivity;

public class MergeCreationClickListener implements View.OnClickListener{
    public final PathListAdapter adapter;
    public final int position;

    public MergeCreationClickListener(PathListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent().setClass(adapter.context, MergeCreationActivity.class);
        intent.setData(Uri.parse(adapter.paths.get(position)));
        adapter.context.startActivity(intent);

    }
}
