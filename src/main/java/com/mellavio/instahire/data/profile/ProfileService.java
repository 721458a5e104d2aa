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

import h.b.n;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * Unlike ProfileApi, no method here takes an Authorization key.
 */
public interface ProfileService {
    n<GenericResponse> updateEmployee(Employee employee);

    n<EmployeeProfile> getUserProfile();

    /**
     * Takes two ints, matching the integer-only map body of ProfileApi.updateOverallExperience.
     */
    n<GenericResponse> updateOverallExperience(int rating, int totalThumbs);

    n<GenericResponse> addEducation(Education education);

    n<GenericResponse> updateEducation(Education education);

    n<GenericResponse> deleteEducation(long id);

    n<GenericResponse> addExperience(WorkExperience workExperience);

    n<GenericResponse> updateExperience(WorkExperience workExperience);


    n<GenericResponse> deleteExperience(long id);


    n<GenericResponse> saveLocationPreference(EmployeeJobPreference employeeJobPreference, double latitude, double longitude);

    n<ResponseBody> downloadFile(String downloadUrl);

    n<ApiResponse<PdfLinkData>> getProfilePdf();

    n<ApiResponse<ReferAndEarnResponse>> getReferralDetails();

    /**
     * Takes a File, while ProfileApi.updatePhoto needs a MultipartBody.Part, so the file has to be
     * wrapped into a part before it is sent.
     */
    n<ApiResponse<UploadPhotoResponse>> uploadPhoto(File photo);
}
