/*
 * Generic view holder for items of type D: subclasses find views in initHolder and render in
 * loadData, and getData stays null until a subclass sets data.
 */
package com.ralrirex.cricket.Base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {

    protected D data;

    public BaseViewHolder(View view) {
        super(view);
    }

    public D getData() {
        return data;
    }

    public abstract void initHolder(View view);

    public abstract void loadData(D data);

    public abstract void loadData(int position, D data);

}
