/*
 * Shows a list of promoted apps, each row with its icon loaded through Glide, its name set
 * selected so a marquee title can scroll, and one of six background drawables. Tapping a row hands
 * this adapter and that row's position to PromotionClickListener, which reads apps and context
 * back from the adapter to ask whether to open the app's store page. The background choice is
 * state kept on the adapter, not on the item, so it depends on how many rows have been bound so
 * far.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.audio.model.AppItem;

import green.djnamemixer.mynamesongdjmaker.studio.R;

import java.util.ArrayList;

public class AppPromotionAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Replaced in the constructor by the caller's list itself, not a copy, so changes to that list
     * show after a notify call.
     */
    public ArrayList<AppItem> apps = new ArrayList<>();
    public Drawable background = null;
    /**
     * Counts binds modulo six, 0 through 5; it moves on every bind, so a row rebound after
     * scrolling can get a different background than it had before.
     */
    public int backgroundIndex = 0;

    public AppPromotionAdapter(Context context, ArrayList<AppItem> appList) {
        this.context = context;
        this.apps = appList;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AppItem appItem = apps.get(position);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(appItem.icon);
        loadInto(requestBuilder, viewHolder.img_thumbnail);
        viewHolder.title.setText(appItem.name);
        viewHolder.title.setSelected(true);
        // A new listener per bind captures the position this holder is bound to now.
        viewHolder.itemView.setOnClickListener(new PromotionClickListener(this, position));

        // Cycle through the row backgrounds
        if (backgroundIndex == 0) {
            // Order by index is bg_1, bg_2, bg_3, bg_5, bg_4, bg_6; index 5 resets to 0, so the
            // seventh bind gets bg_1 again.
            background = context.getResources().getDrawable(R.drawable.applist1_bg_1);
            backgroundIndex = backgroundIndex + 1;
        } else if (backgroundIndex == 1) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_2);
            backgroundIndex = backgroundIndex + 1;
        } else if (backgroundIndex == 2) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_3);
            backgroundIndex = backgroundIndex + 1;
        } else if (backgroundIndex == 3) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_5);
            backgroundIndex = backgroundIndex + 1;
        } else if (backgroundIndex == 4) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_4);
            backgroundIndex = backgroundIndex + 1;
        } else if (backgroundIndex == 5) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_6);
            backgroundIndex = 0;
        }

        viewHolder.container.setBackground(background);
        System.gc();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.greengrapes_list_appprmotion, viewGroup, false));
    }

    // Loads the request into the image view; Glide applies the transformation that matches its
    // scale type
    private void loadInto(RequestBuilder<Drawable> requestBuilder, ImageView imageView) {
        requestBuilder.into(imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumbnail;
        public LinearLayout container;
        public TextView title;
        public TextView sfcView;

        public ViewHolder(View view) {

            super(view);
            img_thumbnail = view.findViewById(R.id.img_thumbnail);
            title = view.findViewById(R.id.tv_title);
            sfcView = view.findViewById(R.id.sfc);
            container = view.findViewById(R.id.liner);
        }
    }
}
