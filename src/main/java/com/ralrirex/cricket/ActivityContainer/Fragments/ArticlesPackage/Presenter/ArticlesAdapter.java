/*
 * Shows a growable list of articles in a RecyclerView. Each row shows the article image, the
 * title, the HTML body rendered as text, and a byline with a relative age. Rows are inflated from
 * item_articles, and the Viewholder's fields are filled by ButterKnife. Tapping the image opens
 * the article screen, and tapping the share icon shares the article. addArticles appends to the
 * same list that getItemCount and onBindViewHolder read, and it sends no change notification of
 * its own.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.Presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.Conts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.Viewholder> {

    /**
     * The list is stored as it was passed in, not copied, so addArticles grows the caller's list
     * in place.
     */
    private ArrayList<ArticlesData> arrayList;
    /**
     * The share listener casts this context to Activity, and image loading casts its application
     * context to CricketApp.
     */
    private Context context;
    private LayoutInflater inflater;

    public ArticlesAdapter(ArrayList<ArticlesData> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_articles, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, int position) {
        final ArticlesData data = arrayList.get(position);
        // If image loading fails, for example because the application context is not a CricketApp,
        // the error is only logged and the row keeps no loaded image.
        try{
            ((CricketApp)context.getApplicationContext()).provideGlide(R.drawable.placeholder_16_9,
                    R.drawable.placeholder_16_9)
                    .load(data.getFull_image()).into(holder.img_main);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.tv_title.setText(data.getTitle());
        // A null or empty body becomes an empty string, so Html.fromHtml is never given null.
        holder.articleText.setText((data.getBody()==null||data.getBody().equalsIgnoreCase(""))?"":
                Html.fromHtml(data.getBody()));
        long created = stringToLong(data.getCreated_at());
        // When the parse result is -1, the byline is just "By " plus the author. Otherwise " | "
        // and the text Conts.getlongtoago makes from the millisecond time are appended.
        holder.tv_date.setText("By " + data.getBy() + (created == -1 ? "" : " | " + Conts.getlongtoago(created)));
        // Listeners are set again on every bind and replace the ones from the item this recycled
        // holder showed before. As a result, clicks act on the current row's data.
        initListners(holder, data);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.summayView)RelativeLayout summayView;
        @BindView(R.id.img_main)ImageView img_main;
        @BindView(R.id.img_share)ImageView img_share;
        @BindView(R.id.tv_title)TextView tv_title;
        @BindView(R.id.tv_date)TextView tv_date;
        @BindView(R.id.articleText)TextView articleText;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    private void initListners(final Viewholder viewHolder, final ArticlesData data) {
        viewHolder.img_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.toArticleScreen((Application)context.getApplicationContext(),data);
            }
        });

        viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.shareArticle(data, (Activity) context);
            }
        });
    }

    public void addArticles(ArrayList<ArticlesData> articles) {
        arrayList.addAll(articles);
    }


    private long stringToLong(String date){
        // A new formatter is made on each call, so no parse state is shared between rows. The
        // pattern expects year/month/day, a 24-hour time and a zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss ZZZ");
        Date apiDate = null;
        try {
            if (date != null)
                apiDate = dateFormat .parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A missing or unreadable date gives -1, and the row shows no time.
        return apiDate == null ? -1 : apiDate.getTime();
    }
}
