package app.ui.list;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertController;

import green.djnamemixer.mynamesongdjmaker.studio.R;

/**
 * Row click handler for the promotion list; asks for confirmation before opening the store listing
 * of the app at this position.
 */
public class PromotionClickListener implements View.OnClickListener {
    public final AppPromotionAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        // The builder carries the dialog theme; title, message and both buttons go onto its shared
        // params object, which builder.a() then turns into the dialog.
        b.b.k.g.a_2 builder = new b.b.k.g.a_2(adapter.context, R.style.CustomDialogTheme);
        AlertController.AlertParams dialogParams = builder.a;
        dialogParams.mTitle = adapter.apps.get(position).name;
        dialogParams.mMessage = "Do you want to open " + adapter.apps.get(position).name + " in Google Play Store?";
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The market scheme is tried first; if no activity can handle it, the catch
                    // opens the same package id as a web URL.
                    adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + adapter.apps.get(position).packageName)));
                    return;

                } catch (ActivityNotFoundException ex) {
                    // No Play Store app installed: fall back to the web page
                    adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + adapter.apps.get(position).packageName)));
                    // Only the fallback path dismisses the dialog explicitly.
                    dialog.dismiss();
                    return;
                }
            }
        };
        AlertController.AlertParams dialogParams2 = builder.a;
        dialogParams2.mPositiveButtonText = "Yes";
        dialogParams2.mPositiveButtonListener = dialogClickListener;
        // "No" only closes the dialog and does nothing else.
        DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        AlertController.AlertParams dialogParams3 = builder.a;
        dialogParams3.mNegativeButtonText = "No";
        dialogParams3.mNegativeButtonListener = dialogClickListener2;
        builder.a().show();
    }

    public PromotionClickListener(AppPromotionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
