package unnamed

import galvinex.com.news.entity.v2.NewsItem

/**
 * Posted on the event bus when the backend has taken a new post.
 */
class PostCreatedEvent(val post: NewsItem)
