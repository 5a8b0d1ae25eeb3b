/*
 * Lists articles with endless scrolling. When the view is created, it shows a shimmer placeholder
 * and asks ArticlesPresenter for the first page. It then asks for the next page whenever the last
 * row is visible while moreData is true. The presenter answers through setResponse with a ready
 * adapter, through setMoreData after later pages, or through onError. moreData works as a one-shot
 * gate: it is cleared before each scroll request and set again only by a presenter reply or the
 * offline path, so scrolling cannot start overlapping requests.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.ArticlesContractor;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.Presenter.ArticlesAdapter;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.Presenter.ArticlesPresenter;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SnakbarHandler;
import com.ralrirex.cricket.Views.ItemOffsetDecoration;

public class ArticlesFragment extends Fragment implements ArticlesContractor.ArticlesViewContract {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.no_videos)
    TextView tvNoVideos;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.articlesProgessShimmer)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.articlesLayout) RelativeLayout articlesLayout;

    /**
     * True only while another page may be requested. It starts false, so nothing pages until the
     * first reply turns it on.
     */
    private Boolean moreData = false;
    /**
     * Set in onCreateView and cleared in onDestroy. setResponse ignores replies that arrive
     * outside that span.
     */
    private Boolean isViewVisible = false;
    private ArticlesContractor.ArticlesPresenterContract presenter;
    private Unbinder unbinder;


    public static ArticlesFragment newInstance(){
        Bundle args = new Bundle();
        ArticlesFragment fragment = new ArticlesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter must exist before the fetchDataFromServer call below, which uses it.
        presenter = new ArticlesPresenter(this,((CricketApp)container.getContext()
                .getApplicationContext()).providePerRetrofit());

        isViewVisible = true;

        startShimmerAnimation();
        fetchDataFromServer();
        scrollListner();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void fetchDataFromServer() {

        // The hosting activity must be a BaseActivity, because the connectivity check depends on
        // that cast.
        if (((BaseActivity) getActivity()).isConnectionAvailable())
            presenter.fetchArticlesData(getContext());
        else {
            stopShimmerAnimation();
            // A page asked on scroll is asked again on a later scroll.
            progressBar.setVisibility(View.INVISIBLE);
            // After a failed first load there is no adapter, so moreData stays false and scrolling
            // cannot retry that load.
            moreData = rvData.getAdapter() != null;
            showNoInternetSnack();
        }
    }

    //Handle scroll listner to setup more data
    private void scrollListner() {
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with 10 rows this fires when row 9 is the last visible one. The
                // layout manager must be a LinearLayoutManager.
                if(((LinearLayoutManager)rvData.getLayoutManager())
                        .findLastVisibleItemPosition()==rvData.getAdapter().getItemCount()-1 && moreData){
                    // The flag is cleared before fetching, so more scroll events during the
                    // request do not repeat it.
                    moreData=false;
                    progressBar.setVisibility(View.VISIBLE);
                    fetchDataFromServer();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setResponse(ArticlesAdapter adapter, ItemOffsetDecoration itemDecoration, Boolean moreData, Boolean noArticles) {

        if (!isViewVisible) return;
        stopShimmerAnimation();
        // With no articles, the list is hidden and the empty message is shown. moreData is left as
        // it was, so paging stays off after a first empty reply.
        if (noArticles) {
            rvData.setVisibility(View.INVISIBLE);
            tvNoVideos.setVisibility(View.VISIBLE);
        } else {
            rvData.setVisibility(View.VISIBLE);
            tvNoVideos.setVisibility(View.INVISIBLE);
            rvData.setAdapter(adapter);
            rvData.addItemDecoration(itemDecoration);

            // The presenter's moreData is applied here only when rows were delivered.
            this.moreData = moreData;
        }
    }

    @Override
    public void setMoreData(Boolean moreData) {
        // This is the reply to a later page: it hides the footer spinner and reopens or closes
        // paging.
        progressBar.setVisibility(View.INVISIBLE);
        this.moreData = moreData;
    }

    @Override
    public void onError() {
        progressBar.setVisibility(View.INVISIBLE);
        stopShimmerAnimation();
        showSnackBar();
    }

    void showSnackBar() {
        try {
            final Snackbar snackBar = SnakbarHandler.ErrorSnakbarWithAction(articlesLayout,
                    getActivity(), CricStrings.NO_INTERNET);
            snackBar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackBar.dismiss();
                    // Retry runs the connectivity check again, so while offline it shows the
                    // no-internet snackbar instead of requesting.
                    fetchDataFromServer();
                }

            });
            snackBar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showNoInternetSnack(){
        try {
            // This is anchored to the activity's content view rather than articlesLayout, and any
            // failure is only logged.
            SnakbarHandler.ErrorSnakbar(getActivity().findViewById(android.R.id.content), getActivity(), CricStrings.NO_INTERNET);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startShimmerAnimation() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
    }

    private void stopShimmerAnimation() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isViewVisible = false;
    }
}
