/*
 * Presenter contract for editing the employee's own details. It separates saveEmployee from
 * updateEmployee, checks an Aadhaar string with a yes or no answer, and writes a bitmap to a File.
 */
package app.profile.mvp.contract;

import android.graphics.Bitmap;

import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

import java.io.File;

/**
 * Holds the current Employee and turns a bitmap and its EXIF orientation into a file.
 */
public interface EmployeeInfoMvpPresenter<V extends EmployeeInfoMvpView> extends Presenter<V> {

  Employee getEmployee();

  void saveEmployee(Employee employee);

  void updateEmployee(Employee employee);

  boolean validateAadhaar(String aadhaar);

  File saveCorrectedBitmap(Bitmap bitmap, int orientation);
}
