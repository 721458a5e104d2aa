/*
 * Formats and checks a phone number typed into a field whose text carries a "+ 91 - " prefix. When
 * the first digit is typed, the text is replaced by the prefix plus that digit. When a deletion
 * leaves only the prefix, the field is cleared. isValidPhoneLength and extractPhoneNumber both
 * work on that formatted text.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.PhoneNumberPresenter;
import app.presenter.login.PhoneNumberView;

import io.reactivex.disposables.CompositeDisposable;

public class PhoneNumberPresenterImpl<V extends PhoneNumberView>
        extends BasePresenter<V>
        implements PhoneNumberPresenter<V> {

    public PhoneNumberPresenterImpl(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {

        // The prefix is seven characters, so typing "9" turns the text into "+ 91 - 9", eight
        // characters long.
        if (s.length() == 1) {
            String phoneText = "+ 91 - " + s.toString();
            getView().setPhoneText(phoneText);
        }
        // Length 7 right after one character was removed means only the prefix is left, so the
        // field is emptied instead of keeping a bare prefix.
        if (s.length() == 7 && before == 1) {
            //backspace clicked while having phone number
            getView().setPhoneText("");
        }
    }

    @Override
    public boolean isValidPhoneLength(String phoneNumber) {
        // 17 is the seven-character prefix plus ten digits.
        return phoneNumber.length() >= 17;
    }

    @Override
    public String extractPhoneNumber(String phone) {

        try {
            int index = 3;
            // Splitting "+ 91 - 0123456789" on spaces gives "+", "91", "-", "0123456789", so the
            // number is at index 3. Fewer parts throw and fall through to null, as does a part
            // that is not exactly ten digits.
            String phoneNumber = phone.split(" ")[index];
            if (phoneNumber.length() == 10 && phoneNumber.matches("[0-9]+")) {
                return phoneNumber;
            }
        } catch (Exception e) {
            //Gracefully ignored exception
        }

        return null;
    }
}
