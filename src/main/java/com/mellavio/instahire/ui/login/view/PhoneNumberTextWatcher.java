/*
 * Watches the login phone field. Each edit is forwarded to the fragment's login presenter, and
 * after each change the checkmark icon is shown only when the presenter-extracted number is all
 * digits and the presenter accepts the field's length.
 */
package com.mellavio.instahire.ui.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneNumberTextWatcher implements TextWatcher {

    final LoginFragment fragment;

    PhoneNumberTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      // Any exception from the presenter is printed and swallowed, so a failing edit does not
      // break the text callback.
      try {
        fragment.loginPresenter.onPhoneTextChanged(charSequence,start,before,count);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        String phoneNumber = fragment.loginPresenter.extractPhoneNumber(fragment.mPhoneNumberEditText.getText().toString());

        // The regex needs at least one digit, so a null or empty extraction, or one like "98a",
        // hides the checkmark without any length check.
        if (phoneNumber != null && phoneNumber.matches("[0-9]+")) {
            // The length check is given the raw field text, not the extracted number.
            fragment.mCheckmarkImageView.setVisibility(fragment.loginPresenter.isValidPhoneLength(fragment.mPhoneNumberEditText.getText().toString()) ? View.VISIBLE : View.GONE);
        } else {
            fragment.mCheckmarkImageView.setVisibility(View.GONE);
        }
    }
}
