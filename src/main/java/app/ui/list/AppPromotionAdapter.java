package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.k.k;

import c.c.a.i;
import c.c.a.m.w.c.l;
import c.c.a.m.w.c.q;
import c.c.a.s.j;

import app.ui.model.AppItem;

import green.djnamemixer.mynamesongdjmaker.studio.R;

import java.util.ArrayList;

/**
 * Adapter for the promoted-apps list; rows show an icon, a name and a background taken in turn
 * from a cycle of six.
 */
public class AppPromotionAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AppItem> apps = new ArrayList<>();
    public Drawable background = null;
    /**
     * Background cycle counter, kept in the range 0 to 5 and advanced once per bind.
     */
    public int m = 0;

    public AppPromotionAdapter(Context context2, ArrayList<AppItem> appList) {
        this.context = context2;
        this.apps = appList;
        // The result is not stored, so this line has no effect on the adapter's state.
        new SparseBooleanArray(this.apps.size());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AppItem appItem = apps.get(position);
        i requestManager = c.c.a.b_2.d(context);
        String str = appItem.icon;
        // requestManager is checked before it is dereferenced; a null one stops the bind with an
        // exception.
        if (requestManager == null) {
            throw null;
        }
        c.c.a.h requestBuilder = new c.c.a.h(requestManager.b_4, requestManager, Drawable.class, requestManager.c_4);
        requestBuilder.G = str;
        // The flag is set together with the icon source on the new request.
        requestBuilder.J = true;
        loadInto(requestBuilder, viewHolder.img_thumbnail);
        viewHolder.title.setText(appItem.name);
        // Selecting the title lets a marquee-style TextView scroll a long name.
        viewHolder.title.setSelected(true);
        // The listener captures the bind-time position, so it must be rebound if the list changes.
        viewHolder.itemView.setOnClickListener(new PromotionClickListener(this, position));

        // Cycle through the row backgrounds
        if (m == 0) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_1);
            m = m + 1;
        } else if (m == 1) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_2);
            m = m + 1;
        } else if (m == 2) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_3);
            m = m + 1;
        } else if (m == 3) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_5);
            m = m + 1;
        } else if (m == 4) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_4);
            m = m + 1;
        } else if (m == 5) {
            background = context.getResources().getDrawable(R.drawable.applist1_bg_6);
            m = 0;
        }

        viewHolder.container.setBackground(background);
        // This runs on every bind.
        System.gc();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.greengrapes_list_appprmotion, viewGroup, false));
    }

    // Loads the request into the image view, applying the transformation that matches its scale type
    private void loadInto(c.c.a.h requestBuilder, ImageView imageView) {
        j.a();
        k.i.l(imageView, "Argument must not be null");
        c.c.a.q.a_2 transform;
        // The scale-type transform is added only when bit 2048 is clear in b_4, o is set, and the
        // view has a scale type; otherwise the request goes through unchanged.
        if (!c.c.a.q.a_2.e(requestBuilder.b_4, 2048) && requestBuilder.o && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    transform = requestBuilder.b_5().f(l.c_4, new c.c.a.m.w.c.i());
                    break;
                case CENTER_INSIDE:
                    transform = requestBuilder.b_5().f(l.b, new c.c.a.m.w.c.j());
                    transform.z = true;
                    break;
                case FIT_START:
                case FIT_END:
                case FIT_CENTER:
                    transform = requestBuilder.b_5().f(l.a, new q());
                    transform.z = true;
                    break;
                case FIT_XY:
                    transform = requestBuilder.b_5().f(l.b, new c.c.a.m.w.c.j());
                    transform.z = true;
                    break;
                default:
                    transform = requestBuilder;
                    break;
            }
        } else {
            transform = requestBuilder;
        }
        Class cls = requestBuilder.D;
        c.c.a.d_2 requestContext = requestBuilder.E;
        if (requestContext.c != null) {
            // Bitmap requests go to one target type and any Drawable subclass to another; any
            // other class leads to the IllegalArgumentException below.
            c.c.a.q.h.e target = Bitmap.class.equals(cls) ? new c.c.a.q.h.b_2(imageView) : Drawable.class.isAssignableFrom(cls) ? new c.c.a.q.h.d_2(imageView) : null;
            if (target != null) {
                requestBuilder.s(target, null, transform, c.c.a.s.e.a);
                return;
            }
            throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        // The view holder only binds its views when the request context's c is non-null; otherwise
        // this throws.
        throw null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumbnail;
        public LinearLayout container;
        public TextView title;
        public TextView sfcView;

        public ViewHolder(View view) {

            super(view);
            // e() runs before the view lookups.
            e();
            img_thumbnail = view.findViewById(R.id.img_thumbnail);
            title = view.findViewById(R.id.tv_title);
            sfcView = view.findViewById(R.id.sfc);
            container = view.findViewById(R.id.liner);
        }
    }
}
