package fr.ixsator.product.presentation.view.custom.behavior.bottomnavigationview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Bottom navigation view whose item shifting can be turned off through reflection.
 */
public class CustomBottomNavigationView extends  BottomNavigationView {
    private final static String TAG = CustomBottomNavigationView.class.getName();
    public CustomBottomNavigationView(Context context) {
        super(context);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Disables the shifting mode of the bottom navigation view
    @SuppressLint("RestrictedApi")
    public void disableShiftMode() {
        // Expects the first child to be the support library's BottomNavigationMenuView, and any
        // other type throws ClassCastException. Call this only after the menu is inflated so the
        // items exist.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        try {
            // Depends on the private field name labelVisibilityMode, which decides the shifting
            // mode (1 = LABEL_VISIBILITY_LABELED, never shifting). If it is absent, the exception
            // is logged and no item is changed.
            Field shiftingMode = menuView.getClass().getDeclaredField("labelVisibilityMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setInt(menuView, 1);
            // Restores the field's accessibility flag once the value is written.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // set once again checked value, so view will be updated
                item.setShifting(false);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Unable to change value of shift mode", e);
        }
    }
}
