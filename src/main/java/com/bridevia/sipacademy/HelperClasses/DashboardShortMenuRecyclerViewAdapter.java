/*
 * Shows a row of short-menu tiles, each pairing an icon resource with a title taken from two
 * parallel arrays and sized to a quarter of the parent's width. A tap is passed back to the
 * caller's ItemClickListener with the tapped title view and its position, so the host screen
 * decides what each tile does.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.R;
import com.google.android.material.navigation.NavigationView;

public class DashboardShortMenuRecyclerViewAdapter extends RecyclerView.Adapter<DashboardShortMenuRecyclerViewAdapter.ShortMenuViewHolder> {
    private Context context;
    /**
     * imageResource sets the item count, so titleResorce needs at least as many entries or binding
     * a later position runs past its end.
     */
    private int[] imageResource;
    private String[] titleResorce;
    private LayoutInflater layoutInflater;
    private ItemClickListener itemClickListener;
    private NavigationView navigationView;

    public DashboardShortMenuRecyclerViewAdapter(Context context, int[] imageResource, String[] titleResorce, NavigationView navigationView, ItemClickListener clickListener) {
        this.context = context;
        this.imageResource = imageResource;
        this.titleResorce = titleResorce;
        this.navigationView = navigationView;
        layoutInflater = LayoutInflater.from(context);
        this.itemClickListener = clickListener;
    }

    @NonNull
    @Override
    public ShortMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view LayoutParams of the
        // parent's type, which the width change below relies on.
        View view = layoutInflater.inflate(R.layout.layout_recyclerview_dashboard_short_menu, parent, false);
        // Four menu items fit across the parent's width
        int width = (parent.getMeasuredWidth()) / 4;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A parent measured at 1080 pixels makes each tile 270 pixels wide, and integer division
        // drops any remainder.
        layoutParams.width = width;
        return new ShortMenuViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ShortMenuViewHolder holder, int position) {
        holder.menuImage.setImageResource(imageResource[position]);
        holder.menuTitle.setText(titleResorce[position]);
        // The lambda captures the position from this bind call and passes the holder's title view,
        // so the listener can read the tile's text.
        holder.itemView.setOnClickListener((view)->{
            itemClickListener.onItemClicked(holder.menuTitle, position);
        });
    }

    @Override
    public int getItemCount() {
        return imageResource.length;
    }

    public class ShortMenuViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView menuImage;
        TextView menuTitle;
        Context context;
        public ShortMenuViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            menuImage = itemView.findViewById(R.id.icon_short_menu);
            menuTitle = itemView.findViewById(R.id.title_short_menu);

        }

        public ShortMenuViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface GenericItemClickListener<T, VH extends RecyclerView.ViewHolder> {
        void onItemClicked(VH holder, T item, int position);
    }

    public interface ItemClickListener {
        void onItemClicked(TextView mTitle, int postion);
    }
}
