package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;

/**
 * A snackbar which uses a custom layout.
 * <p>
 *     This layout can be configured with the following parameters :
 *     <li>text to display</li>
 *     <li>text color</li>
 *     <li>background color</li>
 * </p>
 */
public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    /**
     * Private: instances are built only through make, which inflates the layout this class
     * expects.
     */
    private CustomSnackbar(ViewGroup parent, View content, CustomSnackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    /**
     * Make a Snackbar for the given {@code view} and the specified {@code text}.
     *
     * @param view The view
     * @param resId The text resource id to show.
     * @param duration How long to display the message.
     */
    public static CustomSnackbar make(ViewGroup view, int resId, int duration) {
        final ViewGroup parent = view;
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, because the base bar adds the content to its own view.
        // The parent only supplies layout params here.
        final View content = inflater.inflate(R.layout.custom_snackbar_base_layout, parent, false);
        final CustomSnackbar.ContentViewCallback contentViewCallback = new CustomSnackbar.ContentViewCallback(content);
        // The setters below look views up through getView(), so they can only run after the super
        // constructor has stored the content.
        final CustomSnackbar customSnackbar = new CustomSnackbar(parent, content, contentViewCallback);

        customSnackbar.setTextResource(resId);
        customSnackbar.setDuration(duration);
        // The layout must contain the close button and text view ids. Otherwise the lookups return
        // null and these calls throw.
        customSnackbar.bindCloseButton();

        return customSnackbar;
    }

    private void bindCloseButton() {
        ImageView closeButton = (ImageView)getView().findViewById(R.id.custom_snackbar_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSnackbar.this.dismiss();
            }
        });
    }

    /**
     * Set the text resource for the TextView of the Snackbar.
     * @param resId The resource id of the new text to set.
     * @return The {@link CustomSnackbar}.
     */
    public CustomSnackbar setTextResource(int resId) {
        TextView textView = (TextView)getView().findViewById(R.id.custom_snackbar_textview);
        // Throws Resources.NotFoundException when resId is not a string resource.
        String text = getContext().getResources().getString(resId);
        textView.setText(text);
        return this;
    }

    /**
     * Set the text for the TextView of the Snackbar.
     * @param text The new text to set.
     * @return The {@link CustomSnackbar}.
     */
    public CustomSnackbar setText(String text) {
        TextView textView = (TextView)getView().findViewById(R.id.custom_snackbar_textview);
        textView.setText(text);
        return this;
    }

    /**
     * Set the text color for the TextView of the Snackbar.
     * @param id The id of the new color to set.
     * @return The {@link CustomSnackbar}.
     */
    public CustomSnackbar setTextColor(int id) {
        TextView textView = (TextView)getView().findViewById(R.id.custom_snackbar_textview);
        // id is a colour resource id, not a colour value.
        textView.setTextColor(ContextCompat.getColor(getContext(), id));
        return this;
    }

    /**
     * Set the background color for the LinearLayout of the Snackbar.
     * @param id The id of the new color to set.
     * @return The {@link CustomSnackbar}.
     */
    public CustomSnackbar setBackgroundColor(int id) {
        LinearLayout linearLayout = (LinearLayout)getView().findViewById(R.id.custom_snackbar_sub_layout);
        // Both the bar's outer view and the inflated sub layout get the same colour.
        getView().setBackgroundColor(ContextCompat.getColor(getContext(), id));
        linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), id));
        return this;
    }

    /**
     * Receives the show and hide calls of the base bar, with the delay and duration it chooses.
     * Only the inflated content view is animated.
     */
    static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private final View view;

        ContentViewCallback(View view) {
            this.view = view;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            ViewCompat.setScaleY(view, 0f);
            ViewCompat.animate(view).scaleY(1f).setDuration(duration).setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            ViewCompat.setScaleY(view, 1f);
            ViewCompat.animate(view).scaleY(0f).setDuration(duration).setStartDelay(delay);
        }
    }
}
