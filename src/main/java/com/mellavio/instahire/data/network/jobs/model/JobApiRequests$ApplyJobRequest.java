/*
 * Builds the body for applying to a job as a string-keyed map holding the job id, and adds the
 * location map only when one is given, so a null location leaves the key out.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class JobApiRequests$ApplyJobRequest{
    private Map<String, Object> reqBody;

    public JobApiRequests$ApplyJobRequest(long id, HashMap<String, String> current_location){
        reqBody = new HashMap<>();
        reqBody.put("id", id);
        if(current_location != null)
            reqBody.put("current_location", current_location);
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }
}
