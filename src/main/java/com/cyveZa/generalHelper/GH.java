/*
 * Static form helpers: an emptiness check, a phone-format check, and setting an error on a
 * TextInputLayout. addEditTextChangeListener pairs with setEditTextError, so an error shown after
 * a failed check goes away as soon as the user edits that field.
 */
package com.cyveZa.generalHelper;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class GH {

    public static boolean isValidString(String str) {
        // TextUtils.isEmpty counts both null and "" as empty, so both are invalid, while a string
        // of spaces passes.
        return !TextUtils.isEmpty(str);
    }

    public static boolean isValidPhoneNumber(Context context, String number) {
        // matches() needs the whole string to fit Patterns.PHONE, so "9876543210" passes while
        // "phone" fails.
        return Patterns.PHONE.matcher(number).matches();
    }

    public static void setEditTextError(String message, TextInputLayout textInputLayout) {
        textInputLayout.setError(message);
    }

    public static void addEditTextChangeListener(TextInputLayout textInputLayout, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing on each change, rather than after validating, removes the error at the
                // first keystroke even while the text is still invalid.
                textInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
