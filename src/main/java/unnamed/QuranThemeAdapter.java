package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;
import com.galvinex.solat.common.quran.QuranTheme;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

/**
 * The Quran reader's theme grid (the qibla one is ThemeAdapter). Shows each theme's preview, with a tick on the one matching currentTheme as captured when the
 * adapter was built.
 */
public final class QuranThemeAdapter extends BaseQuickAdapter<QuranTheme, BaseViewHolder> {
    final String currentTheme;
    final QuranThemeFragment fragment;

    QuranThemeAdapter(List<QuranTheme> data, String currentTheme, QuranThemeFragment fragment, int layout) {
        super(layout, data);
        this.currentTheme = currentTheme;
        this.fragment = fragment;
    }

    /**
     * Unless Intrinsics.areEqual holds for the current and tapped theme, the choice is stored, a
     * ThemeChangeEvent is sent through EventBus, and the host activity is finished. Tapping the current
     * theme does nothing.
     */
    private static final void onThemeClicked(String currentTheme, QuranTheme t, QuranThemeFragment fragment, View view) {
        if (!Intrinsics.areEqual(currentTheme, t.getTheme())) {
            GeneralStorage storage = QuranThemeFragment.getGeneralStorage(fragment);
            storage.setQuranTheme(t.getTheme());
            EventBus.getDefault().post(new ThemeChangeEvent(t.getTheme()));
            Activity host = fragment.getHostActivity();
            if (host != null) {
                host.finish();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, QuranTheme item) {
        // A null holder or item leaves the tile unbound.
        if (holder == null) {
            return;
        }
        if (item == null) {
            return;
        }

        ImageLoader2 loader = ImageLoader2.getInstance();
        String preview = item.getPreview();
        int themeId = R.id.theme;
        ImageView img = (ImageView) holder.findView(themeId);

        loader.display(preview, img, new ThemeImageCallback(holder));
        // Uses the same check as the click handler, so tapping the ticked tile has no effect.
        holder.setVisible(R.id.tick, Intrinsics.areEqual(currentTheme, item.getTheme()));
        holder.setOnClickListener(themeId, view -> onThemeClicked(currentTheme, item, fragment, view));
    }
}
