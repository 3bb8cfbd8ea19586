/*
 * Base for swipeable Quran pages that wires one shared click listener to the play, text, theme,
 * previous and next buttons. When the is_right_to_left resource flag is true, previous and next
 * swap roles, so the button with the next id shows the previous page. updateNavButtons mirrors
 * this swap when it disables buttons at either end of the item list. Subclasses supply the theme
 * and play behaviour, and may override the text action.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.SwipeablePageFragment;

public abstract class QuranMenuFragment<T extends me.yokeyword.fragmentation.b> extends SwipeablePageFragment<T>
{
    private View nextButton;

    private View prevButton;

    /**
     * One listener serves all five buttons and dispatches on the view id; any other id does
     * nothing.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            int id = v.getId();
            if (id == R.id.quran_menu_next)
            {
                if (getResources().getBoolean(R.bool.is_right_to_left))
                    showPrevious();
                else
                    showNext();
            } else if (id == R.id.quran_menu_prev)
            {
                if (getResources().getBoolean(R.bool.is_right_to_left))
                    showNext();
                else
                    showPrevious();
            } else if (id == R.id.quran_menu_play)
            {
                onPlayClicked();
            } else if (id == R.id.quran_menu_text)
            {
                onTextClicked();
            } else if (id == R.id.quran_menu_theme)
            {
                onThemeClicked();
            }
        }
    };

    protected abstract void onThemeClicked();

    protected abstract void onPlayClicked();

    protected void onTextClicked()
    {
        FragmentPlugins.createPluginManager(getContext(), this)
                .show(getView());
    }

    /**
     * Needs prevButton and nextButton set by onViewCreated, otherwise it throws
     * NullPointerException. For example, with three items, index 2 disables the forward button
     * (nextButton, or prevButton when right-to-left), and index 0 disables the backward one.
     */
    protected void updateNavButtons()
    {
        if (index >= getItems().size() - 1)
        {
            if (getResources().getBoolean(R.bool.is_right_to_left))
                prevButton.setEnabled(false);
            else
                nextButton.setEnabled(false);
        } else
        {
            if (getResources().getBoolean(R.bool.is_right_to_left))
                prevButton.setEnabled(true);
            else
                nextButton.setEnabled(true);
        }

        // With an empty list, size() - 1 is -1, so at index 0 both checks hold and both buttons
        // end up disabled.
        if (index <= 0)
        {
            if (getResources().getBoolean(R.bool.is_right_to_left))
                nextButton.setEnabled(false);
            else
                prevButton.setEnabled(false);
        } else
        {
            if (getResources().getBoolean(R.bool.is_right_to_left))
                nextButton.setEnabled(true);
            else
                prevButton.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        prevButton = view.findViewById(R.id.quran_menu_prev);
        nextButton = view.findViewById(R.id.quran_menu_next);
        view.findViewById(R.id.quran_menu_play).setOnClickListener(menuClickListener);
        prevButton.setOnClickListener(menuClickListener);
        nextButton.setOnClickListener(menuClickListener);
        view.findViewById(R.id.quran_menu_theme).setOnClickListener(menuClickListener);
        view.findViewById(R.id.quran_menu_text).setOnClickListener(menuClickListener);
        // Sets the initial enabled state only after both buttons have been found.
        updateNavButtons();
    }
}
