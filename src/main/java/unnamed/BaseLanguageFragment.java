/*
 * Base fragment that hands a stored int to the subclass's applyLanguage whenever its view is
 * created, and clears its view cache when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.galvinex.solat.common.fragment.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the wallet screens: passes the wallet's stored credit balance to applyLanguage each time
 * its view is created.
 */
public abstract class BaseLanguageFragment extends BaseFragment {

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    private final WalletApi settings = new WalletApi();

    public abstract void applyLanguage(int language);
    /**
     * Field initializers run in textual order, so this read works only because settings is
     * declared above it; moving this line higher would read a null settings.
     */
    private int savedLanguage = settings.getCreditBalance();

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so none from the destroyed hierarchy are reused by the next one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reads the field at call time, so a setSavedLanguage made before the view is recreated is
        // what the subclass receives.
        applyLanguage(savedLanguage);
    }

    public final int getSavedLanguage() {
        return savedLanguage;
    }

    public final void setSavedLanguage(int savedLanguage) {
        this.savedLanguage = savedLanguage;
    }
}
