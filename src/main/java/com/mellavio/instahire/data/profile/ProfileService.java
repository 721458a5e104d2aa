/*
 * Declares profile operations in app-level types such as an Employee, Education and WorkExperience
 * records, ints, doubles and a File. Each method returns an RxJava Observable of the types
 * ProfileApi decodes. No method takes an Authorization value or multipart parts, so headers, parts
 * and maps must be built from these arguments.
 */
package com.mellavio.instahire.data.profile;

import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.data.network.profile.models.PdfLinkData;
import com.mellavio.instahire.data.network.profile.models.ReferAndEarnResponse;
import com.mellavio.instahire.data.network.profile.models.UploadPhotoResponse;
import com.mellavio.instahire.data.network.profile.models.WorkExperience;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.ResponseBody;

public interface ProfileService {
    /**
     * One Employee stands in for the nine separate parts of ProfileApi.updateUserInfo, or the ten
     * parts of updateUserInfoWithPhoto.
     */
    Observable<GenericResponse> updateEmployee(Employee employee);

    Observable<EmployeeProfile> getUserProfile();

    /**
     * Two ints take the place of the integer map that ProfileApi.updateOverallExperience posts.
     */
    Observable<GenericResponse> updateOverallExperience(int years, int months);

    Observable<GenericResponse> addEducation(Education education);

    Observable<GenericResponse> updateEducation(Education education);

    Observable<GenericResponse> deleteEducation(long id);

    Observable<GenericResponse> addExperience(WorkExperience workExperience);

    Observable<GenericResponse> updateExperience(WorkExperience workExperience);


    Observable<GenericResponse> deleteExperience(long id);


    /**
     * The coordinates are doubles here, while JobsService and AuthService take them as strings.
     */
    Observable<GenericResponse> saveLocationPreference(EmployeeJobPreference employeeJobPreference, double latitude, double longitude);

    /**
     * The URL is a plain string, and ProfileApi.downloadFile fetches it without an Authorization
     * header.
     */
    Observable<ResponseBody> downloadFile(String downloadUrl);

    Observable<ApiResponse<PdfLinkData>> getProfilePdf();

    Observable<ApiResponse<ReferAndEarnResponse>> getReferralDetails();

    /**
     * This takes a java.io.File, while ProfileApi.updatePhoto takes a multipart part that is
     * already built.
     */
    Observable<ApiResponse<UploadPhotoResponse>> uploadPhoto(File photo);
}
