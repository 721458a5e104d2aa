/*
 * Builds a request body map that sends the interview id under the key "id", together with the
 * boolean is_accepted answer for that interview.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class JobApiRequests$EmployeeConfirmInterviewRequest{
    private Map<String, Object> reqBody;

    public JobApiRequests$EmployeeConfirmInterviewRequest(long interview_id, boolean selection){
        reqBody = new HashMap<>();
        reqBody.put("id", interview_id);
        reqBody.put("is_accepted", selection);
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }
}
