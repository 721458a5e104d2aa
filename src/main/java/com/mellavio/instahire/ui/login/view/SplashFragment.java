/*
 * Splash screen that gates entry to the app. Once the activity is created, it starts the shimmer
 * and asks the presenter to check the installed version code. The presenter answers through the
 * EmployeeView callbacks: a required update or an error shows a message with a button (update
 * opens the store page, retry reruns the check), while a passed check or an available update leads
 * to the token check or to login through proceedAfterCheck. The version code and the sessionReady
 * flag are kept in fields between these steps, and sessionReady is handed to LoginActivity when
 * navigating home.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.BaseFragment;

import app.di.component.UiComponent;
import app.presenter.login.EmployeePresenter;
import app.presenter.login.EmployeeView;

import io.reactivex.disposables.CompositeDisposable;

import io.supercharge.shimmerlayout.ShimmerLayout;

import javax.inject.Inject;

public class SplashFragment extends BaseFragment implements EmployeeView {

  @BindView(R.id.shimmer_text)
  ShimmerLayout mAppNameShimmerLayout;
  @BindView(R.id.textViewUpdateRequired)
  TextView mMessageTextView;
  @BindView(R.id.button)
  Button mButton;

  /**
   * Set by checkAppVersion, so it stays zero until the first check has run.
   */
  private int versionCode;

  /**
   * Host activity, set by both onAttach overloads; openHome and navigateHome cast it to
   * LoginActivity.
   */
  private Activity activity;
  CompositeDisposable disposables;
  /**
   * Only onUpdateAvailable sets this to true, and nothing here clears it; a passed check leaves it
   * false.
   */
  private boolean sessionReady;

  @Inject
  EmployeePresenter<EmployeeView> presenter;


  private void checkAppVersion() {
    // The button stays disabled until a callback that shows it (update required, network error or
    // error) enables it again, so a retry cannot be started while a check is running.
    mButton.setEnabled(false);

    try {
      PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      versionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // If the app's own package is not found, a fixed version code is used instead.
      versionCode = 60;
    }

    // The field keeps this value because proceedAfterCheck later passes the same code to
    // validateToken.
    presenter.checkForUpdate(versionCode);
  }

  public static String getFragmentTag() {
    return SplashFragment.class.getSimpleName();
  }

  @MainThread
  private void onUpdateClicked(View view) {
    openPlayStore();
  }

  @MainThread
  private void onRetryClicked(View view) {
    checkAppVersion();
  }

  /**
   * Works like onRetryClicked; the network error and unknown error screens each install their own
   * handler.
   */
  @MainThread
  private void onErrorRetryClicked(View view) {
    checkAppVersion();
  }

  private void loadEmployee() {
    presenter.getEmployee();
  }

  public static SplashFragment newInstance() {
    Bundle args = new Bundle();

    SplashFragment fragment = new SplashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void openPlayStore() {
    String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
    // The store page is addressed by this app's own package name, taken at runtime from the
    // activity.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    try {
      startActivity(intent);
    } catch (android.content.ActivityNotFoundException anfe) {
      // no store app to handle the market link, open the store page in a browser
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
  }

  /**
   * Shared by onCheckPassed and onUpdateAvailable. An incomplete profile goes to the login
   * screen, and validateToken is not called.
   */
  private void proceedAfterCheck() {
    if (presenter.hasCompleteProfile()) {
      presenter.validateToken(versionCode);
    } else {
      openLogin();
    }
  }

  @Override
  protected void setupViews(View view) {
    // Injection must come before attachView, since injectSplashFragment is what fills the
    // presenter field; without a component, nothing is injected or bound.
    UiComponent uiComponent = getComponent();
    if (uiComponent != null) {
      uiComponent.injectSplashFragment(this);
      setUnbinder(ButterKnife.bind(this, view));
      presenter.attachView(this);
    }
  }

  @Override
  public void showUpdateRequired() {
    mMessageTextView.setVisibility(View.VISIBLE);
    mButton.setVisibility(View.VISIBLE);

    mMessageTextView.setText(R.string.update_required);
    mButton.setText(getString(R.string.update));
    mButton.setEnabled(true);
    // One button serves all three message screens, so each show method replaces its click listener
    // and text.
    mButton.setOnClickListener(this::onUpdateClicked);
  }

  @Override
  public void onCheckPassed() {
    proceedAfterCheck();
  }

  @Override
  public void onUpdateAvailable() {
    sessionReady = true;
    proceedAfterCheck();
  }

  @Override
  public void showNetworkError() {
    mMessageTextView.setVisibility(View.VISIBLE);
    mButton.setVisibility(View.VISIBLE);

    mMessageTextView.setText(R.string.no_internet_connection);
    mButton.setText(R.string.retry);
    mButton.setEnabled(true);
    mButton.setOnClickListener(this::onRetryClicked);
  }

  @Override
  public void showError() {
    mMessageTextView.setVisibility(View.VISIBLE);
    mButton.setVisibility(View.VISIBLE);

    mMessageTextView.setText(R.string.unknown_error);
    mButton.setText(R.string.retry);
    mButton.setEnabled(true);
    mButton.setOnClickListener(this::onErrorRetryClicked);
  }

  @Override
  public void openLogin() {
    replaceFragment(LoginFragment.newInstance(), LoginFragment.getTagName(), R.id.contentFrame);
  }

  @Override
  public void openHome() {
    ((LoginActivity) activity).navigateToHome(sessionReady);
  }

  @Override
  public void navigateHome() {
    loadEmployee();
    Employee employee = presenter.getEmployee();

    // Home opens only for a stored employee whose job preference has a sub-category title, a
    // non-empty Hindi sub-category title, and non-zero sub- and main-category ids; in any other
    // case the employee is loaded through the presenter instead.
    if (employee != null && employee.getEmployeeJobPreference() != null && employee.getEmployeeJobPreference().getSubCategoryTitle() != null && employee.getEmployeeJobPreference().getSubCategoryTitleHindi()!=null && !"".equals(employee.getEmployeeJobPreference().getSubCategoryTitleHindi()) && employee.getEmployeeJobPreference().getSubCategoryId() != 0 && employee.getEmployeeJobPreference().getMainCategoryId() != 0) {
      ((LoginActivity) activity).navigateToHome(sessionReady);
    } else {
      presenter.loadEmployee();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mAppNameShimmerLayout.startShimmerAnimation();
    // The check starts here, once the activity exists, because checkAppVersion reaches the package
    // manager through the activity field.
    checkAppVersion();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads store the host in activity, whichever of them the platform calls.
    activity = (Activity) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_splash_screen, container, false);
    // Views are bound and the presenter attached before the view is returned, so presenter
    // callbacks can use the bound views.
    setupViews(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (disposables != null && !disposables.isDisposed()) {
      disposables.dispose();
    }
    // Detaching here pairs with the attachView in setupViews, tying the presenter's view to the
    // fragment's view lifetime.
    presenter.detachView();
  }

  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    activity = context;
  }
}
