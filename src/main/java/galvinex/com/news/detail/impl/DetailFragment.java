package galvinex.com.news.detail.impl;

import unnamed.NewsDetailHost;

/**
 * The detail page of a web post (shareable 2, or type 103): the post page, its content in the web view.
 */
public class DetailFragment extends NewsDetailHost {
}
