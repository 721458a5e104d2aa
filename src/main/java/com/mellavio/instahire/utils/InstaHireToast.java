/*
 * Builds toasts with a custom layout whose icon and background show what kind of message it is.
 * makeCustomToast inflates custom_toast_container, picks the icon and background from the style
 * number, sets the text and duration, and keeps the inflated view so setText can update it later.
 * makeToast and the two show helpers are shortcuts built on top of it.
 */
package com.mellavio.instahire.utils;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mellavio.instahire.R;

public class InstaHireToast extends Toast {

    private Context context;
    /**
     * Has the same value as STYLE_SUCCESS.
     */
    public static int defaultStyle = 1;
    /**
     * The warning style, 2.
     */
    public static int alternateStyle = 2;
    public static final int STYLE_SUCCESS = 1;
    public static final int STYLE_FAILURE = 3;
    /**
     * It is static and can be changed, and any change alters the duration of both show helpers.
     */
    public static int defaultDuration = Toast.LENGTH_SHORT;
    private View view;
    private int style;

    public InstaHireToast(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Always shows the icon.
     */
    public static InstaHireToast makeToast(Context context, String text, int duration, int style) {
        return makeCustomToast(context, text, duration, style, true);
    }

    public static InstaHireToast makeCustomToast(Context context, String message, int duration, int style, boolean showIcon) {
        InstaHireToast toast = new InstaHireToast(context);

        // Inflated without a parent, and the root view itself receives the colored background.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast_container, null);
        View background = view;
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        TextView tv = (TextView) view.findViewById(R.id.text);

        // Style 3 gives the error look, 2 the warning look and 1 the success look. Any other
        // number, such as 0, falls to the info look.
        switch (style) {
            case STYLE_FAILURE:  //Error
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error_white_24dp));
                // setBackground needs API 16 (Jelly Bean); older versions get a flat color instead
                // of the drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    background.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_toast_error_background));
                else {
                    background.setBackgroundColor(ContextCompat.getColor(context, R.color.colorError));
                }
                break;
            case 2:  //Warning
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning_white_24dp));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    background.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_toast_warn_background));
                else {
                    background.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWarning));
                }
                break;
            case STYLE_SUCCESS:  //Success
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_circle_white_24dp));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    background.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_toast_success_background));
                else {
                    background.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSuccess));
                }
                break;
            default: //Info
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info_white_24dp));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    background.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_toast_info_background));
                else {
                    background.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryBlue));
                }
                break;
        }

        tv.setText(message);

        toast.setDuration(duration);
        toast.setView(view);

        // Stored so setText can find the text view. A toast made with the constructor alone has no
        // view, and setText then throws.
        toast.view = view;
        toast.style = style;

        return toast;
    }

    public static void showNoInternetToast(Context context) {
        // Both helpers use style 2, so they show the warning icon and background with
        // defaultDuration.
        InstaHireToast.makeToast(context, context.getString(R.string.no_internet_connection), defaultDuration, 2).show();
    }

    public static void showUnknownErrorToast(Context context) {
        InstaHireToast.makeToast(context, context.getString(R.string.unknown_error), defaultDuration, 2).show();
    }

    /**
     * Resolves the string through the context given to the constructor.
     */
    public void setText(int resId) {
        setText(context.getString(resId));
    }

    public void setText(CharSequence s) {
        if (view == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        // The stored view must contain R.id.text, otherwise a RuntimeException is thrown.
        TextView tv = (TextView) view.findViewById(R.id.text);
        if (tv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        tv.setText(s);
    }
}
