/*
 * Asks in a dialog whether to open a promoted app's store page and, on Yes, starts a view intent
 * for it. The app name and package name come from the AppPromotionAdapter's list at the position
 * given when the row was bound.
 */
package app.ui.list;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import green.djnamemixer.mynamesongdjmaker.studio.R;

public class PromotionClickListener implements View.OnClickListener {
    public final AppPromotionAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        // The builder carries the dialog theme; title, message and both buttons are set on it, and
        // builder.create() then turns them into the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.CustomDialogTheme);
        builder.setTitle(adapter.apps.get(position).name);
        builder.setMessage("Do you want to open " + adapter.apps.get(position).name + " in Google Play Store?");
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The market: scheme is tried first; only ActivityNotFoundException leads to
                    // the fallback below.
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adapter.apps.get(position).packageName)));
                    return;

                } catch (ActivityNotFoundException ex) {
                    // No Play Store app installed: fall back to the web page
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + adapter.apps.get(position).packageName)));
                    dialog.dismiss();
                    return;
                }
            }
        };
        builder.setPositiveButton("Yes", dialogClickListener);
        // No only dismisses the dialog; nothing is launched.
        DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("No", dialogClickListener2);
        builder.create().show();
    }

    /**
     * The position is fixed at bind time and used for every read of adapter.apps, both in the
     * dialog text and when Yes is pressed.
     */
    public PromotionClickListener(AppPromotionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
