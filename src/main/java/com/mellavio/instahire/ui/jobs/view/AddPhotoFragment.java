/*
 * Lets the user pick and crop a square profile photo, preview it, and upload it through the
 * injected presenter, then moves on according to the host activity. Tapping the photo label or
 * avatar checks storage permission on API 23 and above, then opens the cropper, whose result
 * arrives in onActivityResult. There the bitmap is decoded, its EXIF orientation is read, and a
 * main-dispatcher coroutine is handed the fragment and orientation. Upload needs mImageFile to be
 * set first. The presenter answers through showImageDialog on success or hideImageDialog on
 * failure. A JobsActivity host hides Skip and goes back after upload, while a PromptActivity host
 * continues with showNextStep.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.mellavio.instahire.R;
import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.profile.view.OverallExperienceFragment;
import com.mellavio.instahire.utils.FilePathUtils;
import com.mellavio.instahire.utils.InstaHireToast;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.attr.ViewIds;
import app.presenter.contract.PhotoUploadPresenterContract;
import app.presenter.contract.ProfileImageView;
import app.profile.mvp.model.BitmapWrapper;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.greenrobot.eventbus.EventBus;

public final class AddPhotoFragment extends BaseFragment implements ProfileImageView {

    public static final AddPhotoFragmentFactory Companion = new AddPhotoFragmentFactory(null);
    /**
     * Filled in setupViews by the component, or by AddPhotoFragmentFieldSetter. If getComponent()
     * returns null no injection happens, so every later getMPresenter() call depends on a
     * component being present.
     */
    @Inject
    public PhotoUploadPresenterContract<ProfileImageView> mPresenter;
    /**
     * Full bitmap decoded from the returned URI in onActivityResult. It is posted in a
     * BitmapWrapper on the default EventBus once the upload succeeds.
     */
    public Bitmap userPhotoBitmap;
    /**
     * Host cached in onAttach. It supplies the intent, the content resolver and the Glide context,
     * and instanceof checks on it choose between JobsActivity and PromptActivity behaviour.
     */
    private Activity mActivity;
    /**
     * File that is both previewed and uploaded. It stays null until setImageFile runs, and
     * onUploadPhotoClicked refuses to upload while it is null.
     */
    private File mImageFile;

    // Static access to the private image helpers for code outside this class.
    public static final void accessSetImageFile(AddPhotoFragment fragment, File imageFile) {
        fragment.setImageFile(imageFile);
    }

    /**
     * Static bridge so coroutine classes outside this fragment can build the upload file from a
     * bitmap and its EXIF orientation.
     */
    public static final Object accessCreatePhotoFile(AddPhotoFragment fragment, Bitmap bitmap, int orientation, Continuation cont) {
        return fragment.createPhotoFile(bitmap, orientation, cont);
    }

    /**
     * Routing: without an overall experience, go to OverallExperienceFragment. If education is not
     * answered yet, go to AskForEducationFragment. Otherwise go to CompleteInformationFragment.
     */
    private void showNextStep() {
        if (!getMPresenter().isOverallExperienceSet()) {
            replaceFragment(OverallExperienceFragment.Companion.newInstance(0), OverallExperienceFragment.Companion.getFragmentTag(), R.id.container);
        } else if (!getMPresenter().isEducationAnswered()) {
            replaceFragment(AskForEducationFragment.newInstance(), AskForEducationFragment.getFragmentTag(), R.id.container);
        } else {
            CompleteInformationFragment.Companion companion = CompleteInformationFragment.Companion;
            // The title comes from the host activity's launching intent extra "title" and is null
            // when that extra is absent.
            replaceFragment(companion.newInstance(this.mActivity.getIntent().getStringExtra("title"), 2), companion.getFragmentTag(), R.id.container);
        }
    }

    /**
     * Click handlers bound in onActivityCreated. The photo label and the avatar both start the
     * same permission-then-crop flow.
     */
    private static final void onPhotoViewClick(AddPhotoFragment addPhotoFragment, View view) {
        addPhotoFragment.requestStoragePermission();
    }

    private static final void onAvatarClick(AddPhotoFragment addPhotoFragment, View view) {
        addPhotoFragment.requestStoragePermission();
    }

    private static final void onUploadClick(AddPhotoFragment addPhotoFragment, View view) {
        addPhotoFragment.onUploadPhotoClicked();
    }

    private static final void onSkipClick(AddPhotoFragment addPhotoFragment, View view) {
        addPhotoFragment.skipPhoto();
    }

    private static final void onBackClick(AddPhotoFragment addPhotoFragment, View view) {
        addPhotoFragment.mActivity.onBackPressed();
    }

    /**
     * Run from a Handler one second after a successful upload. The isAdded check skips the back
     * press if the fragment was removed during that delay.
     */
    private static final void onBackPressedIfAdded(AddPhotoFragment addPhotoFragment) {
        if (addPhotoFragment.isAdded()) {
            addPhotoFragment.mActivity.onBackPressed();
        }
    }

    /**
     * Below API 23 storage permission is granted at install, so the cropper opens at once. On
     * newer versions a missing permission is requested, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 870: storage permission request code
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 870);
            } else {
                startCropActivity();
            }
        } else {
            startCropActivity();
        }
    }

    /**
     * A PromptActivity host records the skip before logging it. Any other host is cast to
     * JobsActivity, and the cast throws ClassCastException for a different type. onActivityCreated
     * hides Skip under JobsActivity, so in practice this path runs under PromptActivity.
     */
    private void skipPhoto() {
        Activity activity = this.mActivity;
        if (activity instanceof PromptActivity) {
            ((PromptActivity) activity).setPhotoSkipped(true);
            ((PromptActivity) this.mActivity).activityHelper.logEvent("Skip_Photo");
        } else {
            ((JobsActivity) activity).analyticsTracker.logEvent("Skip_Photo");
        }
        showNextStep();
    }

    /**
     * getContext() is null once the fragment is detached, and then nothing opens. The 400:400
     * ratio keeps the crop square. The result returns to this fragment with
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropActivity() {
        Context it = getContext();
        if (it != null) {
            CropImage.activity().setAspectRatio(400, 400).start(it, this);
        }
    }

    /**
     * Disk and memory caching are turned off, so a new image written to the same path is loaded
     * fresh instead of being served from Glide's caches. The preview is circle-cropped into
     * profile_picture.
     */
    private void setImageFile(File imageFile) {
        this.mImageFile = imageFile;
        RequestBuilder<Drawable> request = Glide.with(this.mActivity).load(this.mImageFile)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.circleCropTransform());
        View view = getView();
        request.into((ImageView) (view == null ? null : view.findViewById(ViewIds.profile_picture)));
    }

    /**
     * With a file present, the button is disabled and relabelled before the presenter call. It
     * stays disabled until showImageDialog or hideImageDialog restores it, which blocks a second
     * tap from starting a duplicate upload.
     */
    private void onUploadPhotoClicked() {
        if (this.mImageFile == null) {
            InstaHireToast.makeCustomToast(this.mActivity, getString(R.string.error_no_photo_selected), InstaHireToast.defaultDuration, InstaHireToast.alternateStyle, true).show();
        } else {
            View view = getView();
            ((MaterialButton) (view == null ? null : view.findViewById(ViewIds.btnUploadPhoto))).setEnabled(false);
            View view2 = getView();
            ((MaterialButton) (view2 == null ? null : view2.findViewById(ViewIds.btnUploadPhoto)))
                    .setText(getString(R.string.text_uploading));
            getMPresenter().uploadPhoto(this.mImageFile);
        }
    }

    /**
     * The continuation is ignored: the presenter's createImageFile result is returned directly.
     * Callers that go through accessCreatePhotoFile therefore get a value back without a
     * suspension.
     */
    private Object createPhotoFile(Bitmap bitmap, int orientation, Continuation<? super File> cont) {
        return getMPresenter().createImageFile(bitmap, orientation);
    }

    @Override
    public void showImageDialog() {
        // Success callback from the presenter. It restores the upload button that
        // onUploadPhotoClicked disabled, then shares the bitmap and navigates.
        InstaHireToast.makeToast(getActivity(), getString(R.string.text_photo_uploaded), InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();
        View view = getView();
        ((MaterialButton) (view == null ? null : view.findViewById(ViewIds.btnUploadPhoto))).setEnabled(true);
        View view2 = getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(ViewIds.btnUploadPhoto))).setText(getString(R.string.upload));
        EventBus.getDefault().post(new BitmapWrapper(getUserPhotoBitmap()));
        Activity activity = this.mActivity;
        // Under JobsActivity the screen pops back after a 1000 ms delay, and onBackPressedIfAdded
        // guards against the fragment being gone by then. Under PromptActivity the onboarding
        // chain continues through showNextStep.
        if (activity instanceof JobsActivity) {
            ((JobsActivity) activity).analyticsTracker.logEvent("Upload_Photo");
            new Handler().postDelayed(() -> onBackPressedIfAdded(this), 1000L);
        } else {
            ((PromptActivity) activity).activityHelper.logEvent("Upload_Photo");
            showNextStep();
        }
    }

    @Override
    protected void setupViews(View view) {
        // attachView registers this fragment as the presenter's view, which makes the success and
        // failure callbacks possible. onDetach undoes this with detachView.
        if (getComponent() != null) {
            getComponent().injectAddPhotoFragment(this);
            getMPresenter().attachView(this);
        }
    }

    public final PhotoUploadPresenterContract<ProfileImageView> getMPresenter() {
        return this.mPresenter;
    }

    public final Bitmap getUserPhotoBitmap() {
        return this.userPhotoBitmap;
    }

    public final void setUserPhotoBitmap(Bitmap bitmap) {
        this.userPhotoBitmap = bitmap;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout. Each listener forwards to one of the static handlers above.
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.txtPhotoBtn))).setOnClickListener(v -> onPhotoViewClick(this, v));
        View view2 = getView();
        ((ImageView) (view2 == null ? null : view2.findViewById(ViewIds.profile_picture))).setOnClickListener(v -> onAvatarClick(this, v));
        View view3 = getView();
        ((MaterialButton) (view3 == null ? null : view3.findViewById(ViewIds.btnUploadPhoto))).setOnClickListener(v -> onUploadClick(this, v));
        View view4 = getView();
        ((TextView) (view4 == null ? null : view4.findViewById(ViewIds.txtSkipBtn))).setOnClickListener(v -> onSkipClick(this, v));
        View view5 = getView();
        ((ImageView) (view5 == null ? null : view5.findViewById(ViewIds.btnBack))).setOnClickListener(v -> onBackClick(this, v));
        if (this.mActivity instanceof JobsActivity) {
            // JobsActivity never offers Skip. An existing photo URL is preloaded with the ic_user
            // placeholder.
            View view6 = getView();
            ((TextView) (view6 == null ? null : view6.findViewById(ViewIds.txtSkipBtn))).setVisibility(View.GONE);
            // The Change Photo label and the preloaded image appear only when the employee already
            // has a photo URL. Otherwise the default layout content stays.
            Employee photoEmployee = getMPresenter().getPhotoEmployee();
            String photoUrl = photoEmployee.getPhotoUrl();
            if (photoUrl != null) {
                RequestBuilder<Drawable> request = Glide.with((JobsActivity) this.mActivity).load(photoUrl)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user));
                View view7 = getView();
                request.into((ImageView) (view7 == null ? null : view7.findViewById(ViewIds.profile_picture)));
                View view8 = getView();
                ((TextView) (view8 == null ? null : view8.findViewById(ViewIds.txtPhotoBtn)))
                        .setText(getString(R.string.change_photo));
            }
        } else {
            // Skip is shown explicitly for every non-JobsActivity host.
            View view9 = getView();
            ((TextView) (view9 == null ? null : view9.findViewById(ViewIds.txtSkipBtn))).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fallback used when the URI cannot be resolved to a file path, since ExifInterface here
        // is given a path.
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        // Handles two results: request code 123 with a URI in the intent's data, and the cropper's
        // own request code. Any other request code is ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            Uri photoUri = data.getData();
            if (photoUri != null) {
                try {
                    // getBitmap decodes the whole image through the content resolver. A read
                    // failure lands in the catch block and shows the generic error.
                    setUserPhotoBitmap(MediaStore.Images.Media.getBitmap(this.mActivity.getContentResolver(), photoUri));
                    String path = FilePathUtils.resolver.getPath(this.mActivity, photoUri);
                    // A file without an orientation tag yields ORIENTATION_NORMAL (1), the same
                    // value as the unresolved-path fallback.
                    int photoOrientation = path != null ? new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) : orientation;
                    // The coroutine is launched in GlobalScope on the main dispatcher, so it is
                    // not cancelled when the fragment goes away.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> PhotoResultCoroutineKt.photoResultCoroutine(this, photoOrientation, cont));
                } catch (IOException e) {
                    e.printStackTrace();
                    showError(getString(R.string.unknown_error));
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // A non-OK result other than the cropper's error code, such as the user cancelling, is
            // dropped without any message.
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                    showError(getString(R.string.unknown_error));
                }
            } else {
                Uri resultUri = result.getUri();
                try {
                    setUserPhotoBitmap(MediaStore.Images.Media.getBitmap(this.mActivity.getContentResolver(), resultUri));
                    String path = FilePathUtils.resolver.getPath(this.mActivity, resultUri);
                    int croppedOrientation = path != null ? new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) : orientation;
                    // Only the crop path stores the host in AppState.activity. onDetach clears it
                    // again.
                    AppState.activity = this.mActivity;
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> PhotoResultCoroutineKt.photoResultCoroutine(this, croppedOrientation, cont));
                } catch (IOException e) {
                    e.printStackTrace();
                    showError(getString(R.string.unknown_error));
                }
            }
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Both onAttach overloads store the host, so mActivity is set whichever one the framework
        // calls.
        this.mActivity = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews runs before the view is returned, so the presenter is injected before
        // onActivityCreated uses getMPresenter.
        View inflate = inflater.inflate(R.layout.fragment_add_photo, container, false);
        setupViews(inflate);
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches attachView in setupViews, so the presenter stops calling back into a detached
        // fragment.
        getMPresenter().detachView();
        // Drops the host kept for the cropper, so a finished activity is not held.
        AppState.activity = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays from an interrupted request count as denial.
        if (requestCode == 870) {
            // Only the first entry is checked, because the request asked for exactly one
            // permission.
            if (permissions.length != 0
                    && Intrinsics.areEqual(permissions[0], Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropActivity();
            } else {
                InstaHireToast.makeToast(getActivity(), getString(R.string.error_storage_permission_denied), InstaHireToast.defaultDuration, 0).show();
            }
        }
    }

    @Override
    public void hideImageDialog() {
        // Failure callback. It restores the button state set during upload and leaves mImageFile
        // unchanged, so the user can tap upload again.
        View view = getView();
        ((MaterialButton) (view == null ? null : view.findViewById(ViewIds.btnUploadPhoto))).setEnabled(true);
        View view2 = getView();
        ((MaterialButton) (view2 != null ? view2.findViewById(ViewIds.btnUploadPhoto) : null)).setText(getString(R.string.upload));
        InstaHireToast.makeToast(getActivity(), getString(R.string.text_photo_upload_failed), InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }
}
