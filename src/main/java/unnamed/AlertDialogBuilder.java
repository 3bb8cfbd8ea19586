/*
 * Collects dialog settings through chained calls. Title, message and icon go straight to the
 * wrapped AlertDialog.Builder, while the button texts and the listener are held until show. show
 * adds only the buttons whose text resource is non-zero, wires both to the same listener, which
 * tells them apart by its which argument, and then builds and displays the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with an icon, a title and two buttons; both buttons report to the one click listener.
 */
public class AlertDialogBuilder {
    private final AlertDialog.Builder builder;
    private int positive;
    private int negative;
    private DialogInterface.OnClickListener listener;

    public AlertDialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public AlertDialogBuilder title(int title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder message(int message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder icon(int icon) {
        builder.setIcon(icon);
        return this;
    }

    public AlertDialogBuilder positiveButton(int text) {
        positive = text;
        return this;
    }

    public AlertDialogBuilder negativeButton(int text) {
        negative = text;
        return this;
    }

    public AlertDialogBuilder onClick(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // Because the buttons are added only here, onClick may be called before or after the
        // button setters.
        if (positive != 0) {
            builder.setPositiveButton(positive, listener);
        }
        if (negative != 0) {
            builder.setNegativeButton(negative, listener);
        }
        return builder.show();
    }
}
