/*
 * Uses reflection on three private fields of InputMethodManager. Each field that holds a view
 * whose context is the one given is set to null, so the manager no longer references that
 * context's views.
 */
package com.galsaza.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

// Clears views of the given context that InputMethodManager still holds
public final class InputMethodUtils {
    public static void clearInputMethodLeak(final Context context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                String[] fieldNames = {"mCurRootView", "mServedView", "mNextServedView"};
                // Each field is read in its own try block, so a field missing on this platform
                // version only skips that field.
                for (int j = 0; j < 3; j++) {
                    String fieldName = fieldNames[j];
                    try {
                        Field field = imm.getClass().getDeclaredField(fieldName);
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }
                        Object value = field.get(imm);
                        if (value != null && value instanceof View) {
                            // Finding a view from another context ends the whole method, so later
                            // fields in the list are not checked.
                            if (((View) value).getContext() != context) {
                                return;
                            }
                            field.set(imm, null);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
