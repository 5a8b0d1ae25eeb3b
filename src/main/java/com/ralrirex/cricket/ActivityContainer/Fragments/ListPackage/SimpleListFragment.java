package com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Base.BaseViewHolder;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A side-menu page: one call's items as title and detail rows, or a message when there are none
 * or the call fails. B is the response, T a row's item.
 */
public abstract class SimpleListFragment<B, T> extends Fragment {

    RecyclerView list;
    TextView message;

    abstract Call<B> call(RetrofitApi api, BaseActivity activity);

    abstract List<T> items(B body);

    abstract String title(T item);

    abstract String detail(T item);

    void onItemClick(T item) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_list, container, false);
        list = view.findViewById(R.id.listRecycler);
        message = view.findViewById(R.id.listMessage);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseActivity activity = (BaseActivity) getActivity();
        if (!activity.isConnectionAvailable()) {
            showMessage(CricStrings.NO_INTERNET);
            return view;
        }
        call(((CricketApp) activity.getApplication()).providePerRetrofit(), activity).enqueue(new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                List<T> rows = response.isSuccessful() && response.body() != null ? items(response.body()) : null;
                if (rows == null || rows.isEmpty())
                    showMessage(message.getResources().getString(R.string.home_no_data));
                else
                    list.setAdapter(new Adapter(rows));
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                showMessage(CricStrings.SOME_THING_WENT_WRONG);
            }
        });
        return view;
    }

    void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    class Adapter extends RecyclerView.Adapter<Row> {
        List<T> rows;

        Adapter(List<T> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_simple_list, parent, false));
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
        TextView title, detail;

        Row(View view) {
            super(view);
            initHolder(view);
        }

        @Override
        public void initHolder(View view) {
            title = view.findViewById(R.id.rowTitle);
            detail = view.findViewById(R.id.rowDetail);
        }

        @Override
        public void loadData(T data) {
            title.setText(title(data));
            detail.setText(detail(data));
            itemView.setOnClickListener(v -> onItemClick(data));
        }

        @Override
        public void loadData(int position, T data) {
            loadData(data);
        }
    }
}
