/*
 * Runs a paged list for subclasses, which supply the call, the items of a response and the row
 * texts. onCreateView loads the first page, and the scroll listener loads the next one when the
 * last row comes into view. Each response goes through add, which advances page and decides
 * moreData, and then the whole adapter is refreshed. moreData also keeps two calls from running at
 * once: it is cleared before each scroll-triggered load and set again only by add or failed.
 */
package com.ralrirex.cricket.Home.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseViewHolder;
import com.ralrirex.cricket.Network.CheckNetworkConnection;
import com.ralrirex.cricket.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list page of rows with a title and, when given, an image and a detail line: B is the response,
 * T a row's item. Pages of PER_PAGE load as the list is scrolled to its end, while the last page
 * came back full. A tap posts the item on EventBus; an empty list or a failed call shows its message.
 */
public abstract class PagedListFragment<B, T> extends Fragment {

    public static final int PER_PAGE = 10;

    RecyclerView list;
    TextView message;
    /**
     * Lives in the fragment, not the view, so a recreated view shows the rows already loaded.
     */
    final List<T> rows = new ArrayList<>();
    /**
     * The next page to request; 1 means nothing has arrived yet, and onCreateView uses that to
     * decide whether to load.
     */
    int page = 1;
    boolean moreData;

    protected abstract Call<B> call(RetrofitApi api, int page);

    protected abstract List<T> items(B body);

    protected abstract String title(T item);

    protected String image(T item) {
        return null;
    }

    protected String detail(T item) {
        return null;
    }

    /**
     * Returning false makes add never set moreData, so only one page is requested.
     */
    protected boolean paged() {
        return true;
    }

    protected int empty() {
        return R.string.pages_empty;
    }

    protected void onItemClick(T item) {
        EventBus.getDefault().post(item);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_list, container, false);
        list = view.findViewById(R.id.pageList);
        message = view.findViewById(R.id.pageMessage);
        list.setAdapter(new Adapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast needs the layout to give pageList a LinearLayoutManager, since none is
                // set in code; moreData is cleared before load so later scroll events don't start
                // a second call.
                if (moreData && ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == rows.size() - 1) {
                    moreData = false;
                    load();
                }
            }
        });
        // A recreated view with rows already loaded just rebinds them; when page has moved past 1
        // but no rows came, it shows the empty message instead of asking again.
        if (page == 1)
            load();
        else if (rows.isEmpty())
            message.setText(empty());
        return view;
    }

    protected void add(List<T> got) {
        // Only a full page suggests another: 10 items keep paging, while 7 or 0 end it; page
        // advances in every case.
        moreData = paged() && got.size() == PER_PAGE;
        page++;
        rows.addAll(got);
    }

    void load() {
        call(((CricketApp) getActivity().getApplication()).providePerRetrofit(), page).enqueue(new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                if (!response.isSuccessful()) {
                    failed(R.string.something);
                    return;
                }
                // Rows are appended before the full refresh, and the empty message shows only when
                // nothing at all has loaded.
                add(items(response.body()));
                list.getAdapter().notifyDataSetChanged();
                if (rows.isEmpty())
                    message.setText(empty());
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                // While a connection exists any failure reads as "something"; without one it reads
                // as no internet.
                failed(CheckNetworkConnection.isConnectionAvailable(message.getContext()) ? R.string.something : R.string.no_internet);
            }
        });
    }

    /** After loaded rows, a toast, and the next scroll asks again; before them, the message. */
    void failed(int text) {
        // page isn't advanced on failure, so the retry asks for the same page again.
        moreData = !rows.isEmpty();
        if (moreData)
            Toast.makeText(message.getContext(), text, Toast.LENGTH_SHORT).show();
        else
            message.setText(text);
    }

    class Adapter extends RecyclerView.Adapter<Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            holder.loadData(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    class Row extends BaseViewHolder<T> {
        ImageView image;
        TextView title, detail;

        Row(View view) {
            super(view);
            initHolder(view);
        }

        @Override
        public void initHolder(View view) {
            image = view.findViewById(R.id.pageRowImage);
            title = view.findViewById(R.id.pageRowTitle);
            detail = view.findViewById(R.id.pageRowDetail);
        }

        @Override
        public void loadData(T data) {
            title.setText(title(data));
            detail.setText(detail(data));
            // A null detail or image hides its view, so subclasses that don't override those
            // methods get title-only rows.
            detail.setVisibility(detail(data) == null ? View.GONE : View.VISIBLE);
            image.setVisibility(image(data) == null ? View.GONE : View.VISIBLE);
            ((CricketApp) itemView.getContext().getApplicationContext()).provideGlide(R.drawable.placeholder_16_9, R.drawable.placeholder_16_9)
                    .load(image(data)).into(image);
            // The listener captures this row's item, so rebinding a recycled row replaces it.
            itemView.setOnClickListener(v -> onItemClick(data));
        }

        @Override
        public void loadData(int position, T data) {
            // The position is ignored; the item alone decides what the row shows.
            loadData(data);
        }
    }
}
