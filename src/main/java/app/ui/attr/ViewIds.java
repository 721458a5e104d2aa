/*
 * A table of view ids read through static fields, each one copied from the R.id constant of the
 * same name. The class is abstract and only has static members, so callers use it as
 * ViewIds.backButton and so on and never create it.
 */
package app.ui.attr;

import com.mellavio.instahire.R;

/** View ids that screens look up in place of R.id; each equals the R id of the same name. */
public abstract class ViewIds {
    /**
     * Each value is read from R.id when the class is initialised. If an id is renamed or removed
     * in a layout, the matching field here must change too, or this class stops compiling.
     */
    public static final int backButton = R.id.backButton;
    public static final int btnBack = R.id.btnBack;
    public static final int btnInvite = R.id.btnInvite;
    public static final int btnUploadPhoto = R.id.btnUploadPhoto;
    public static final int buttonReferNow = R.id.buttonReferNow;
    public static final int errorView = R.id.errorView;
    public static final int imageViewBack = R.id.imageViewBack;
    public static final int imageViewCopyReferralCode = R.id.imageViewCopyReferralCode;
    public static final int imageViewNavigateBack = R.id.imageViewNavigateBack;
    public static final int ivBanner = R.id.ivBanner;
    public static final int ivClose = R.id.ivClose;
    public static final int linearLayoutEducations = R.id.linearLayoutEducations;
    public static final int linearLayoutExperiences = R.id.linearLayoutExperiences;
    public static final int linearLayoutReferralAmountSplits = R.id.linearLayoutReferralAmountSplits;
    public static final int loadingIndicator = R.id.loadingIndicator;
    public static final int numberPicker = R.id.numberPicker;
    /**
     * The snake_case name matches the id as it is written in the layout, because each field keeps
     * the name of its R id.
     */
    public static final int profile_picture = R.id.profile_picture;
    public static final int progressBar = R.id.progressBar;
    public static final int progressView = R.id.progressView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int saveButton = R.id.saveButton;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int textViewEditOverallExperience = R.id.textViewEditOverallExperience;
    public static final int textViewGoBack = R.id.textViewGoBack;
    public static final int textViewOverallExperience = R.id.textViewOverallExperience;
    public static final int textViewReferralCode = R.id.textViewReferralCode;
    public static final int textViewReferralTerms = R.id.textViewReferralTerms;
    public static final int textViewTotalAmount = R.id.textViewTotalAmount;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int tvMessage = R.id.tvMessage;
    public static final int txtPhotoBtn = R.id.txtPhotoBtn;
    public static final int txtSkipBtn = R.id.txtSkipBtn;
    /**
     * The fields are not grouped by screen; they are in alphabetical order, so a new id goes into
     * its sorted place.
     */
    public static final int webView = R.id.webView;
}
