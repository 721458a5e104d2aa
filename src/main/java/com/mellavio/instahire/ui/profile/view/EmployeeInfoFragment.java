/*
 * Profile edit screen for the employee. onCreateView inflates the layout, and setupViews injects
 * dependencies, binds views and attaches the presenter; onActivityCreated then fetches the
 * Employee from the presenter and fills the form. On save the inputs are checked in a fixed order,
 * written back into that same Employee object and passed to presenter.saveEmployee, and the
 * presenter answers through onNoInternet, onUnknownError or onProfileUpdated. A new photo comes
 * from the image cropper, gets its EXIF orientation handled by the presenter into photoFile, and
 * is previewed with Glide. After a successful save an EventBus PhotoWrapper is posted and the
 * screen closes one second later.
 */
package com.mellavio.instahire.ui.profile.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.utils.FilePathUtils;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.StringUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.di.component.UiComponent;
import app.profile.mvp.contract.EmployeeInfoMvpPresenter;
import app.profile.mvp.contract.EmployeeInfoMvpView;
import app.profile.mvp.model.PhotoWrapper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Edits the employee's name, email, gender, Aadhaar and photo. The phone number is shown
 * read-only. Save outcomes come back through the EmployeeInfoMvpView callbacks.
 */
public class EmployeeInfoFragment extends BaseFragment implements EmployeeInfoMvpView {

    @BindView(R.id.editTextEmail)
    EditText mEmailEditText;
    @BindView(R.id.radioGroup)
    RadioGroup mGenderRadioGroup;
    @BindView(R.id.radioButtonMale)
    RadioButton mMaleRadioButton;
    @BindView(R.id.radioButtonFemale)
    RadioButton mFemaleRadioButton;
    @BindView(R.id.radioButtonOther)
    RadioButton mOtherRadioButton;
    @BindView(R.id.editTextAadhaar)
    EditText mAadhaarEditText;
    @BindView(R.id.imageViewCheckMark)
    ImageView mCheckmarkImageView;
    @BindView(R.id.viewBottomLineName)
    View mBottomLineNameView;
    @BindView(R.id.viewBottomLineAddress)
    View mBottomLineAddressView;
    @BindView(R.id.viewBottomLinePhoneNumber)
    View mBottomLinePhoneNumberView;
    @BindView(R.id.viewBottomLineAadhaar)
    View mBottomLineAadhaar;
    @BindView(R.id.imageViewBackArrow)
    ImageView mBackArrowImageView;
    @BindView(R.id.textViewAppBarTitle)
    TextView mAppBarTitleTextView;
    @BindView(R.id.imageViewPhoto)
    ImageView mUserPhotoImageView;
    @BindView(R.id.editTextName)
    EditText mNameEditText;
    @BindView(R.id.viewBottomLineEmail)
    View mBottomLineEmailView;
    @BindView(R.id.editTextPhoneNumber)
    EditText mPhoneNumberEditText;
    @BindView(R.id.buttonSave)
    Button mSaveButton;

    @Inject
    EmployeeInfoMvpPresenter<EmployeeInfoMvpView> presenter;
    /**
     * Host activity captured in onAttach; it is used for Glide, toasts, content resolving and back
     * navigation.
     */
    private Activity activity;
    /**
     * Set from the presenter in onActivityCreated and changed in place on save; it is null before
     * then.
     */
    private Employee employee;
    /**
     * Last decoded photo, posted in the PhotoWrapper after a save; it is null if no photo was
     * chosen.
     */
    private Bitmap photoBitmap;
    /**
     * File returned by the presenter after the orientation step. It stays null until a photo is
     * picked, and even that null is written to the employee on save.
     */
    private File photoFile;

    public EmployeeInfoFragment() {
    }

    public static String getClassName() {
        return EmployeeInfoFragment.class.getSimpleName();
    }

    /**
     * Each field's underline turns primary blue while the field has focus and light grey when
     * focus leaves; the four update methods differ only in which line they recolor.
     */
    private void updateNameLine(View v, boolean hasFocus) {
        if(hasFocus)
            mBottomLineNameView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        else
            mBottomLineNameView.setBackgroundColor(getColorSafe(R.color.lightGray));
    }

    private void updateEmailLine(View v, boolean hasFocus) {
        if(hasFocus)
            mBottomLineEmailView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        else
            mBottomLineEmailView.setBackgroundColor(getColorSafe(R.color.lightGray));
    }

    private void updatePhoneNumberLine(View v, boolean hasFocus) {
        if(hasFocus)
            mBottomLinePhoneNumberView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        else
            mBottomLinePhoneNumberView.setBackgroundColor(getColorSafe(R.color.lightGray));
    }

    private void updateAadhaarLine(View v, boolean hasFocus) {
        if(hasFocus)
            mBottomLineAadhaar.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        else
            mBottomLineAadhaar.setBackgroundColor(getColorSafe(R.color.lightGray));
    }

    /**
     * The arguments bundle is empty; the fragment gets its data from the presenter instead.
     */
    public static EmployeeInfoFragment newInstance() {
        Bundle args = new Bundle();
        EmployeeInfoFragment fragment = new EmployeeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The 400:400 ratio fixes a square crop box, and passing this routes the result to this
     * fragment's onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startImageCrop() {
        CropImage.activity().setAspectRatio(400, 400).start(getContext(), this);
    }

    private void setupListeners() {
        mNameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            updateNameLine(v, hasFocus);
        });

        mEmailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            updateEmailLine(v, hasFocus);
        });

        mPhoneNumberEditText.setOnFocusChangeListener((v, hasFocus) -> {
            updatePhoneNumberLine(v, hasFocus);
        });

        mAadhaarEditText.setOnFocusChangeListener((v, hasFocus) -> {
            updateAadhaarLine(v, hasFocus);
        });

        // This live Aadhaar check drives only the checkmark icon; field errors are set later, on
        // save.
        mAadhaarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text hides the mark without asking the presenter;
                // otherwise the mark shows only while presenter.validateAadhaar accepts the full
                // text.
                if (s.toString().trim().length() == 0) {
                    mCheckmarkImageView.setVisibility(View.GONE);
                } else if (presenter.validateAadhaar(s.toString())) {
                    mCheckmarkImageView.setVisibility(View.VISIBLE);
                } else {
                    mCheckmarkImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void loadUserPhoto(File file) {
        // Both the disk cache and the memory cache are skipped, so the image is decoded from the
        // file each time instead of reusing an earlier cached result.
        Glide.with(activity)
                .load(file)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.circleCropTransform())
                .into(mUserPhotoImageView);
    }

    /**
     * Called with true just before saveEmployee and with false at startup and in each of the three
     * presenter callbacks, so the button stays disabled while a save is in flight.
     */
    private void setSavingState(boolean currentlySaving) {
        mSaveButton.setEnabled(!currentlySaving);
        mSaveButton.setText(getString(currentlySaving ? R.string.text_saving : R.string.button_text_save));
    }

    /**
     * Both attach overloads store the host. The Context overload casts, so a context that is not
     * an Activity would throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @OnClick(R.id.imageViewBackArrow)
    void onBackArrowClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_info, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * 2345 is the code used in onUploadPhotoClicked. Only a grant of write-external-storage as the
     * first permission opens the cropper; anything else, including empty arrays, shows the denial
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2345) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImageCrop();
            } else {
                InstaHireToast.makeToast(activity, getString(R.string.error_storage_permission_denied), InstaHireToast.LENGTH_LONG, 0).show();
            }
        }
    }

    @OnClick(R.id.buttonSave)
    void onSaveButtonClicked() {
        String email = mEmailEditText.getText().toString().trim();
        String fullName = mNameEditText.getText().toString().trim();

        if (!StringUtils.isAlphanumeric(fullName)) {
            mNameEditText.setError(getString(R.string.error_invalid_name));
        } else if (!email.equals("") && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmailEditText.setError(getString(R.string.error_invalid_email_id));
        } else if (!presenter.validateAadhaar(mAadhaarEditText.getText().toString())) {
            mAadhaarEditText.setError(getString(R.string.error_invalid_aadhaar));
        } else if (!StringUtils.isAscii(mAadhaarEditText.getText().toString())) {
            //This is to validate aadhaars typed through other language
            mAadhaarEditText.setError(getString(R.string.error_non_ascii_text));
        } else {
            // getCheckedRadioButtonId returns -1 when nothing is checked, so no branch matches and
            // the employee's existing gender is kept.
            final int genderId = mGenderRadioGroup.getCheckedRadioButtonId();
            String gender = employee.getGender();

            if (genderId == R.id.radioButtonMale)
                gender = "Male";
            else if (genderId == R.id.radioButtonFemale)
                gender = "Female";
            else if (genderId == R.id.radioButtonOther)
                gender = "Other";

            // The button is disabled before the request, so another tap cannot submit again while
            // the save is pending.
            setSavingState(true);
            // Name and Aadhaar are stored as typed, without the trim used during validation; email
            // is stored trimmed.
            employee.setEmployeeName(mNameEditText.getText().toString());
            employee.setEmail(email);
            employee.setGender(gender);
            employee.setAadhaar(mAadhaarEditText.getText().toString());
            // The photo is replaced with photoFile, which is null unless a photo was picked on
            // this fragment instance.
            employee.setEmployeePhoto(photoFile);
            employee.setEmployeePhoto(photoFile);
            // The result comes back later through onNoInternet, onUnknownError or
            // onProfileUpdated.
            presenter.saveEmployee(employee);
        }
    }

    @OnClick({R.id.imageViewPhoto, R.id.textViewUploadPhoto})
    void onUploadPhotoClicked() {
        // Runtime permission prompts exist only from API 23 (M); older versions hold the
        // permission from install and go straight to cropping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2345);
            } else {
                startImageCrop();
            }
        } else {
            startImageCrop();
        }
    }

    /**
     * Request 999 carries a picked image URI, and the crop code carries the cropper's output. Both
     * branches decode the bitmap and read the EXIF orientation from the resolved file path,
     * falling back to ORIENTATION_NORMAL when no path resolves. Both then let the presenter write
     * a corrected file and preview it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999
                && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                try {
                    photoBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImage);
                    String picturePath = FilePathUtils.resolver.getPath(activity,selectedImage);
                    int orientation;
                    if (picturePath != null)
                        orientation = new ExifInterface(picturePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    else
                        orientation = ExifInterface.ORIENTATION_NORMAL;
                    photoFile = correctOrientation(photoBitmap, orientation);
                    loadUserPhoto(photoFile);
                } catch (IOException e) {
                    // In this branch an IOException is only logged, so photoFile and the preview
                    // keep their previous values, though photoBitmap may already hold the new
                    // image.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // The crop result is read before the result code is checked; on a cancelled crop
            // neither branch below runs and nothing changes.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    String picturePath = FilePathUtils.resolver.getPath(activity,resultUri);
                    int orientation;
                    if (picturePath != null)
                        orientation = new ExifInterface(picturePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    else
                        orientation = ExifInterface.ORIENTATION_NORMAL;

                    photoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);

                    photoFile = correctOrientation(photoBitmap, orientation);
                    loadUserPhoto(photoFile);

                } catch (IOException e) {
                    e.printStackTrace();
                    showError(getString(R.string.unknown_error));
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The cropper's error is fetched but not shown; the user sees the generic
                // unknown-error message.
                result.getError();
                showError(getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Delegates to the presenter, which takes the bitmap and the EXIF orientation value and
     * returns the file that becomes photoFile.
     */
    private File correctOrientation(Bitmap bitmap, int orientation) {
        return presenter.saveCorrectedBitmap(bitmap, orientation);
    }

    /**
     * Injection has to come before attachView because presenter is an injected field. If
     * getComponent returns null, none of the three steps run.
     */
    @Override
    protected void setupViews(View view) {
        UiComponent component = getComponent();
        if (component != null) {
            component.injectEmployeeInfoFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    /**
     * Re-enables save so the user can retry after the error message.
     */
    @Override
    public void onNoInternet() {
        setSavingState(false);
        showError(getString(R.string.no_internet_connection));
    }

    @Override
    public void onUnknownError() {
        setSavingState(false);
        showError(getString(R.string.unknown_error));
    }

    /**
     * On success the returned image URL is stored on the employee and passed to
     * presenter.updateEmployee. A PhotoWrapper is then posted on the default EventBus with the
     * current name, the employee's address and photoBitmap, which is null if no photo was picked.
     */
    @Override
    public void onProfileUpdated(String imageUrl) {
        showMessage(getString(R.string.message_data_updated_successfully));
        setSavingState(false);
        employee.setPhotoUrl(imageUrl);
        presenter.updateEmployee(employee);
        EventBus.getDefault().post(new PhotoWrapper(mNameEditText
                .getText().toString(),
                employee.getEmployeeAddress(),photoBitmap));
        // A Handler built with no arguments binds to the calling thread's Looper, so this callback
        // must arrive on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> goBack(),
                1000);

    }

    /**
     * isAdded skips going back if the fragment was removed during the one-second delay.
     */
    private void goBack() {
        if (isAdded()) {
            activity.onBackPressed();
        }
    }

    /**
     * Runs after onCreateView, so the views are bound and the presenter is attached before the
     * form is filled.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSavingState(false);

        employee = presenter.getEmployee();
        mPhoneNumberEditText.setText(employee.getPhoneNumber());
        mAadhaarEditText.setText(employee.getAadhaar());
        // The phone number is display-only and is never read back on save.
        mPhoneNumberEditText.setEnabled(false);
        mEmailEditText.setText(employee.getEmail());
        mNameEditText.setText(employee.getEmployeeName());

        String gender = employee.getGender();

        // Matching ignores case. A null or unrecognised gender leaves all three buttons unchecked,
        // and save then keeps the stored value.
        if ("Male".equalsIgnoreCase(gender))
            mMaleRadioButton.setChecked(true);
        else if ("Female".equalsIgnoreCase(gender))
            mFemaleRadioButton.setChecked(true);
        else if ("Other".equalsIgnoreCase(gender))
            mOtherRadioButton.setChecked(true);

        // ic_user is shown if loading the stored photo URL fails; Glide also uses the error
        // drawable for a null URL when no fallback is set.
        RequestOptions options = new RequestOptions().error(R.drawable.ic_user);
        Glide.with(activity)
                .load(employee.getPhotoUrl())
                .apply(options)
                .apply(RequestOptions.circleCropTransform())
                .into(mUserPhotoImageView);


        // Listeners attach after the fields are filled, so the prefilled Aadhaar does not run the
        // checkmark watcher; the mark appears only once the text is edited.
        setupListeners();
    }
}
