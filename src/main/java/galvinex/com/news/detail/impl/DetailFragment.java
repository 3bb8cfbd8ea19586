package galvinex.com.news.detail.impl;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galvinex.com.news.R;
import galvinex.com.news.entity.NewsDetailInfo;
import galvinex.com.news.entity.v2.NewsItem;
import unnamed.BaseNewsFragment;
import unnamed.ImageLoader2;

/**
 * The detail page of a post: its title, head image and text, first from the list item and then
 * from the detail the server sends.
 */
public class DetailFragment extends BaseNewsFragment {
    private TextView titleView;
    private ImageView imageView;
    private TextView contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.news_detail_title);
        imageView = view.findViewById(R.id.news_detail_image);
        contentView = view.findViewById(R.id.news_detail_brief);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindNewsItem(NewsItem newsItem) {
        titleView.setText(newsItem.getTitle());
        contentView.setText(newsItem.brief);
        String image = newsItem.getHeadImg();
        imageView.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            ImageLoader2.getInstance().display(image, imageView);
        }
    }

    @Override
    protected void onDetailError() {
    }

    @Override
    protected boolean showDetail(NewsDetailInfo newsDetailInfo, boolean fromServer) {
        bindNewsItem(newsDetailInfo);
        if (!TextUtils.isEmpty(newsDetailInfo.content)) {
            contentView.setText(Html.fromHtml(newsDetailInfo.content));
        }
        return true;
    }
}
