package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The option voted for in each poll post, by post id; -1 when there is no vote.
 */
public class PollVoteStore {

    private final SharedPreferences prefs;

    public PollVoteStore(Context context) {
        prefs = context.getSharedPreferences("poll_votes", Context.MODE_PRIVATE);
    }

    public int getVotedIndex(String postId) {
        return prefs.getInt(postId, -1);
    }

    public void saveVotedIndex(String postId, int index) {
        prefs.edit().putInt(postId, index).apply();
    }
}
