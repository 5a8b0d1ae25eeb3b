/*
 * Binds a list of items of any type to landing_item rows. Two ItemText functions supply the title
 * and the picture URL, and a listener receives taps. The adapter keeps the list it is given, and
 * each holder keeps a reference to the adapter, so binding and clicks read its current functions.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Base.BaseViewHolder;
import com.ralrirex.cricket.Listeners.LandingItemListener;
import com.ralrirex.cricket.R;

import java.util.List;

/**
 * The strip of one landing section: each item shows a picture (none when image gives null) and a
 * title, and a tap hands the item to onClick.
 */
public class LandingItemsAdapter<D> extends RecyclerView.Adapter<LandingItemsAdapter.ItemHolder<D>> {

    /** One text of an item: its title, or its picture's URL (null for none). */
    public interface ItemText<D> {
        String of(D item);
    }

    /**
     * Kept as the caller's own list, so changes to it appear after a notify call.
     */
    List<D> items;
    RequestManager requestManager;
    ItemText<D> title;
    ItemText<D> image;
    LandingItemListener<D> onClick;

    public LandingItemsAdapter(List<D> items, RequestManager requestManager, ItemText<D> title, ItemText<D> image, LandingItemListener<D> onClick) {
        this.items = items;
        this.requestManager = requestManager;
        this.title = title;
        this.image = image;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ItemHolder<D> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ItemHolder<>(LayoutInflater.from(parent.getContext()).inflate(R.layout.landing_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder<D> holder, int position) {
        // The position is passed along, but the holder ignores it.
        holder.loadData(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder<D> extends BaseViewHolder<D> {

        ImageView image;
        TextView title;
        LandingItemsAdapter<D> adapter;

        ItemHolder(View view, LandingItemsAdapter<D> adapter) {
            super(view);
            this.adapter = adapter;
            initHolder(view);
        }

        @Override
        public void initHolder(View view) {
            image = view.findViewById(R.id.itemImage);
            title = view.findViewById(R.id.itemTitle);
            // getData is read at click time, so a recycled holder hands out the item it currently
            // shows.
            view.setOnClickListener(v -> adapter.onClick.onItemClick(getData()));
        }

        @Override
        public void loadData(D data) {
            this.data = data;
            title.setText(adapter.title.of(data));
            String url = adapter.image.of(data);
            // A null URL hides the picture but is still loaded, which replaces any request left on
            // this recycled view from its previous item.
            image.setVisibility(url == null ? View.GONE : View.VISIBLE);
            adapter.requestManager.load(url).into(image);
        }

        @Override
        public void loadData(int position, D data) {
            loadData(data);
        }
    }
}
