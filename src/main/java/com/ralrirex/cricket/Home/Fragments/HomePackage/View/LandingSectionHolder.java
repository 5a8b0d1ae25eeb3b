/*
 * Base of the landing section holders. The constructor finds the title, "more" and list views and
 * makes the list a horizontal strip. show sets the title and installs a fresh LandingItemsAdapter,
 * and setMore reveals the "more" link and routes its click.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter.LandingItemsAdapter;
import com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter.LandingItemsAdapter.ItemText;
import com.ralrirex.cricket.Listeners.LandingItemListener;
import com.ralrirex.cricket.R;

import java.util.List;

/**
 * A landing section card: its title, an optional "more" link and a horizontal strip of items.
 */
public abstract class LandingSectionHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView more;
    RecyclerView list;
    /**
     * show reads this field at bind time, so a subclass may set it just before calling show, as
     * the news holder does.
     */
    RequestManager requestManager;

    public LandingSectionHolder(View itemView, RequestManager requestManager) {
        super(itemView);
        this.requestManager = requestManager;
        title = itemView.findViewById(R.id.sectionTitle);
        more = itemView.findViewById(R.id.sectionMore);
        list = itemView.findViewById(R.id.sectionList);
        // Set once here; every bind only swaps the adapter and keeps this layout manager.
        list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    <D> void show(String sectionTitle, List<D> items, ItemText<D> text, ItemText<D> image, LandingItemListener<D> onClick) {
        title.setText(sectionTitle);
        // Each call replaces the adapter, so a recycled holder drops the previous section's items;
        // text and image map an item to its caption and image URL.
        list.setAdapter(new LandingItemsAdapter<>(items, requestManager, text, image, onClick));
    }

    void setMore(Runnable onMore) {
        // Holders that never call this leave the link at the layout's own visibility.
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> onMore.run());
    }
}
