/*
 * Dialog whose theme is resolved up front and whose content, view lookup, titles, features and
 * menu invalidation are forwarded to a lazily created androidx.appcompat.app.b delegate. Key
 * events pass through KeyEventUtil with a callback that can reach the Dialog's own dispatch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R$attr;

public class ThemedDialog extends Dialog implements DelegateHost {
    private androidx.appcompat.app.b delegate;

    private final KeyEventUtil.SuperDispatcher keyEventCallback = new Callback();

    public ThemedDialog(Context context, int themeId) {
        // The id is resolved for the Dialog and again for the delegate, so both get the same
        // resource; this is also where the delegate is first created.
        super(context, ThemedDialog.resolveThemeId(context, themeId));
        androidx.appcompat.app.b delegate = this.getDelegate();
        delegate.E(ThemedDialog.resolveThemeId(context, themeId));
        delegate.q((Bundle) null);
    }

    /**
     * Returns a non-zero themeId unchanged; for 0 it returns the resource id of the context
     * theme's dialogTheme attribute, following references because the last argument is true.
     */
    private static int resolveThemeId(Context context, int themeId) {
        int themeResId = themeId;
        if (themeId == 0) {
            TypedValue result = new TypedValue();
            context.getTheme().resolveAttribute(R$attr.dialogTheme, result, true);
            themeResId = result.resourceId;
        }

        return themeResId;
    }

    @Override
    public SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback) {
        return null;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().c(view, params);
    }

    public androidx.appcompat.app.b getDelegate() {
        // Created on first access with this dialog as both the Dialog and the DelegateHost, then
        // reused.
        if (this.delegate == null) {
            this.delegate = androidx.appcompat.app.b.f((Dialog) this, (DelegateHost) this);
        }

        return this.delegate;
    }

    @Override
    public void onSupportActionModeStarted(SupportActionMode mode) {
    }

    @Override
    public void onSupportActionModeFinished(SupportActionMode mode) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = this.getWindow().getDecorView();
        // The callback lets KeyEventUtil fall back to the Dialog's default dispatch through
        // dispatchKeyEventSuper.
        return KeyEventUtil.dispatchKeyEvent(this.keyEventCallback, decorView, this, event);
    }

    boolean dispatchKeyEventSuper(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return this.getDelegate().g(id);
    }

    public boolean hasFeature(int featureId) {
        return this.getDelegate().y(featureId);
    }

    public void invalidateOptionsMenu() {
        this.getDelegate().m();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The delegate is called before the Dialog's own onCreate and again afterwards with the
        // saved state.
        this.getDelegate().l();
        super.onCreate(savedInstanceState);
        this.getDelegate().q(savedInstanceState);
    }

    protected void onStop() {
        super.onStop();
        this.getDelegate().w();
    }

    public void setContentView(int layoutResId) {
        this.getDelegate().A(layoutResId);
    }

    public void setContentView(View view) {
        this.getDelegate().B(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().C(view, params);
    }

    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // The resource is resolved to a string so the delegate always receives text.
        this.getDelegate().F(this.getContext().getString(titleId));
    }

    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.getDelegate().F(title);
    }

    private final class Callback implements KeyEventUtil.SuperDispatcher {

        @Override
        public boolean superDispatchKeyEvent(KeyEvent event) {
            return ThemedDialog.this.dispatchKeyEventSuper(event);
        }
    }
}
